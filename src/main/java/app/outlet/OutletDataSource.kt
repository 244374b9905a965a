/*
 * Supplies the enabled flag, current tab and per-audience page state.
 */
package app.outlet

import app.common2.UiState2
import app.outlet3.Audience

interface OutletDataSource {
    fun isEnabled(): Boolean
    fun getTab(): Audience
    fun getItems(audience: Audience): UiState2<ListScreenState>
}
