package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row layout that draws the layout's android:foreground (the press ripple) over its children.
 */
class ForegroundLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
