package app.outlet

import app.ui.PagerController

/**
 * The pager is only animated after the first call returns, because that call suspends before the
 * animation starts.
 */
internal suspend fun refreshOutlet(viewModel: m0.E_2, pager: PagerController) {
    m0.E_2.a(viewModel)
    pager.animateTo(true, 0.0f)
}
