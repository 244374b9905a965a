package app.fragment

import androidx.fragment.app.Fragment
import jp.co.ixralia.fril.utils.AutoClearedValue

/** A property of this fragment that is dropped when the fragment's view is destroyed. */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
