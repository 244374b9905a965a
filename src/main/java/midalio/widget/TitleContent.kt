/*
 * Hands the coupon info text from the widget state to EmptyPlaceholder.
 */
package midalio.widget

import androidx.compose.runtime.Composable

@Composable
internal fun TitleContent(
    state: WidgetState
) {
    val couponDetailsText = state.couponInfo.value

    EmptyPlaceholder(text = couponDetailsText)
}
