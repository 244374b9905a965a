/*
 * No-argument callback that passes the stored item's prefecture to the wrapped callback when it is
 * invoked.
 */
package app.ui

import app.listing4.Prefecture
import app.listing4.PrefectureInfo

internal class ValueCallback2(private val callback: (Prefecture) -> Unit, private val selectedItem: PrefectureInfo) : () -> Unit {
    override fun invoke() {
        callback(this.selectedItem.prefecture)
    }
}
