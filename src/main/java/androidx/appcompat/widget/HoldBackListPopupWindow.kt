/*
 * Shows the popup exactly as ListPopupWindow does, then removes the popup's touch interceptor and
 * the dropdown list's scroll listener, so neither handler acts on the shown popup.
 */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R

class HoldBackListPopupWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.listPopupWindowStyle,
    defStyleRes: Int = 0) : ListPopupWindow(context, attrs, defStyleAttr, defStyleRes) {

  override fun show() {
    super.show()
    mPopup.setTouchInterceptor(null)
    mDropDownList.setOnScrollListener(null)
  }
}
