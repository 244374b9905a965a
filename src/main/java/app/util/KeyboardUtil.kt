package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    /**
     * Closes the soft keyboard opened for the given view's window; without a view there is nothing
     * to close.
     */
    fun hideKeyboard(activity: Activity, view: View?) {
        val token = view?.windowToken ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }
}
