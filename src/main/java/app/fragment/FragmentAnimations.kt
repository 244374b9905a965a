package app.fragment

import androidx.fragment.app.FragmentTransaction

/** The first screen of a flow fades in (and out when it goes). */
fun FragmentTransaction.applyPrimaryAnimations(): FragmentTransaction =
    setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)

/** A following screen slides over the one before it, and back off again. */
fun FragmentTransaction.applySecondaryAnimations(): FragmentTransaction =
    setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right)
