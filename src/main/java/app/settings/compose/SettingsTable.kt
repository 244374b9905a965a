/*
 * Defines the fixed push-notification settings list and the screen that shows it. settingItems is
 * read top to bottom as section titles with a null key, each followed by its toggle rows.
 * SettingsScreenContent maps each LazyColumn index to a row through SettingItemContent. It reads
 * checked states from setting and sends user events to clickActions. A loading overlay and a
 * snackbar host are layered over the list inside one Box.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.FullWidthBarWithModifier
import app.ui.SnackbarHelper
import app.ui.SnackbarHost
import jp.co.ixralia.fril.ui.settings.SettingEvent

/**
 * Push notification settings list.
 */
object SettingsTable {
    /**
     * Order matters here: every null-key entry is rendered as a header for the keyed rows after
     * it. The array index is the LazyColumn index. For example, index 0 is the like category title
     * and index 1 is the Like toggle.
     */
    val settingItems = arrayOf(
        NotificationSettingItem(R.string.settings_category_title_like, null),
        NotificationSettingItem(R.string.settings_label_push_notification_like, SettingKey.Like),
        NotificationSettingItem(R.string.settings_label_push_notification_comment, SettingKey.Comment),
        NotificationSettingItem(R.string.settings_category_title_relationship, null),
        NotificationSettingItem(R.string.settings_label_push_notification_follow, SettingKey.Follow),
        NotificationSettingItem(R.string.settings_category_title_discount, null),
        NotificationSettingItem(R.string.settings_label_push_notification_discount, SettingKey.Discount),
        NotificationSettingItem(R.string.settings_category_title_order_comment, null),
        NotificationSettingItem(R.string.settings_label_push_notification_order_comment, SettingKey.OrderComment),
        NotificationSettingItem(R.string.settings_category_title_authenticity, null),
        NotificationSettingItem(R.string.settings_label_push_notification_authenticity, SettingKey.Authenticity),
        NotificationSettingItem(R.string.settings_category_title_search_query, null),
        NotificationSettingItem(R.string.settings_label_push_notification_search_query, SettingKey.SearchQuery),
        NotificationSettingItem(R.string.settings_category_title_transaction, null),
        NotificationSettingItem(R.string.settings_label_push_notification_order, SettingKey.Order),
        NotificationSettingItem(R.string.settings_label_push_notification_payment, SettingKey.Payment),
        NotificationSettingItem(R.string.settings_label_push_notification_receive, SettingKey.Receive),
        NotificationSettingItem(R.string.settings_category_title_admit, null),
        NotificationSettingItem(R.string.settings_label_push_notification_admit, SettingKey.Admit),
        NotificationSettingItem(R.string.settings_label_push_notification_shipping, SettingKey.Shipping),
        NotificationSettingItem(R.string.settings_label_push_notification_nekoposu_post, SettingKey.NekoposuPost),
        NotificationSettingItem(R.string.settings_label_push_notification_review, SettingKey.Review),
        NotificationSettingItem(R.string.settings_category_title_promotion, null),
        NotificationSettingItem(R.string.settings_label_push_notification_broadcast, SettingKey.Broadcast),
    )

    /**
     * Keeps no state of its own. The caller supplies the loading flag, the snackbar state, the
     * per-key checked lookup and the event sink.
     */
    @Composable
    fun SettingsScreenContent(
        isLoading: Boolean,
        snackbarHostState: SnackbarHelper,
        setting: Function1<SettingKey, Boolean>,
        clickActions: Function1<SettingEvent, Unit>,
        modifier: Modifier = Modifier,
    ) {
        // Children declared later are drawn above the list. BottomCenter places any child smaller
        // than the Box at the bottom edge.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 8.dp),
            ) {
                // Created once per LazyColumn content pass and shared by every item lambda, so all
                // indices read the same array and callbacks.
                val itemContent = SettingItemContent(settingItems, clickActions, setting)
                // contentType goes through NoOpLambda1, which yields null for every index.
                // Headers, cards and checkbox rows therefore all share one content type.
                items(
                    count = settingItems.size,
                    contentType = IndexedItemLambda(NoOpLambda1, settingItems),
                ) { index ->
                    with(itemContent) { invoke(index) }
                }
            }
            if (isLoading) {
                // While loading, a full-width bar is drawn on a scrim background over the list.
                // The empty pointerInput block makes the bar a pointer-input target over the area
                // it covers.
                FullWidthBarWithModifier(
                    modifier = Modifier.background(color = ColorPalette.scrim).pointerInput(Unit) {}
                )
            }
            // Declared last, so the snackbar host is drawn above both the list and the loading
            // overlay.
            SnackbarHost(hostState = snackbarHostState)
        }
    }
}
