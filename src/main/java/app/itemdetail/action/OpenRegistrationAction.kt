/*
 * Starts the registration screen from item detail. It records the order-button tap and a
 * login-open event, then launches the registration activity with the Order route and a link back
 * to this item.
 */
package app.itemdetail.action

import android.content.Intent
import android.net.Uri
import app.auth2.ScreenType
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item

class OpenRegistrationAction(
    private val activity: ItemDetailActivity,
    private val item: Item,
) : Function0<Unit> {
    override fun invoke() {
        val activity = activity

        activity.playbackListener.trackOrderButton(item)

        activity.karteTracker.trackLoginOpen()

        val uri = Uri.Builder().scheme("fril").authority("item").appendPath(item.itemHash).toString()
        val screen = ScreenType.Order
        // The registration screen returns to this item once the user has signed up
        val intent = Intent(activity, StartRegistrationActivity::class.java)
        intent.putExtra("route", screen)
        intent.putExtra("uri", uri)
        activity.startActivity(intent)
    }
}
