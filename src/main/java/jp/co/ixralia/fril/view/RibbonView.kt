package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Ribbon over an item cell's corner; the bindings only look it up, its look comes from the layout.
 */
class RibbonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs)
