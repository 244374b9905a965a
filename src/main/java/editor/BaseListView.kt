package editor

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The editor's list base: a RecyclerView that the editor lists (HorizontalListView) build on.
 */
open class BaseListView(context: Context, attrs: AttributeSet?, defStyle: Int) : RecyclerView(context, attrs, defStyle)
