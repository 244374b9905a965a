/*
 * Finds an activity's root content view, which is the first child of android.R.id.content, or null
 * when that container is missing or empty, and keeps it with a mutable bounds rectangle and
 * covered flag.
 */
package ads.identifier

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class ContentViewInfo(
    activity: FragmentActivity
) {

    val bounds = Rect()

    var covered = false

    var contentView: View? = null

    /**
     * 200 dp converted to pixels for this screen's density, e.g. 400f at density 2.0.
     */
    val peekHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        200f,
        activity.resources.displayMetrics
    )

    init {
        val contentViewGroup = activity.findViewById<View>(android.R.id.content) as? ViewGroup
        val firstChild = if (contentViewGroup != null && contentViewGroup.childCount > 0) contentViewGroup.getChildAt(0) else null
        this.contentView = firstChild
    }
}
