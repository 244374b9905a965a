/*
 * A text view that draws its text with the font file fonts/fricon.ttf from the app's assets.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FrilIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    init {
        // Layout previews skip loading the asset.
        if (!isInEditMode) {
            typeface = Typeface.createFromAsset(context.assets, "fonts/fricon.ttf")
        }
    }
}
