package jp.co.ixralia.fril.ui.start

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The main screen's container for the badges shown over the bottom navigation's items. */
class BottomNavigationBadgeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
