package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import editor.BaseListView

/**
 * The editor's vertical list (the font panel's style list), written from its callers: a list view
 * that lays its adapter's items out top to bottom.
 */
open class VerticalListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseListView(context, attrs, 0) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
