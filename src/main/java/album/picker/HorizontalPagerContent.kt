/*
 * Renders one pager page by picking the thumbnail at the page index and building a swipe state
 * through Wa.L_2.b. Both go to Wa.x_2.a, with PagerItemContent as the page body.
 */
package album.picker

class HorizontalPagerContent(val items: List<ThumbnailUiState>): Function4<p0.O_2, Int, G0.k_2, Int, Unit> {
    override fun invoke(scope: p0.O_2, page: Int, composer: G0.k_2, changed: Int) {
        // page must be a valid index into items; an index past the end throws.
        val currentItem = items[page]
        val swipeStateContext = Wa.L_2.b(0.5F, 6.0F, Wa.a_2(0), 1.0F, composer, 27702, 100)
        Wa.x_2.a(
            W0.g_2.b(androidx.compose.ui.d_2.a_2.a), swipeStateContext, false, null, false, null,
            O0.b_2.b(1429839755, PagerItemContent(currentItem), composer),
            composer, 1572870, 60
        )
    }
}
