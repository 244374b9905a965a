/*
 * On click, builds a plain-text send intent from the item and offers it through the system
 * chooser.
 */
package itemdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item

/** Shares the item's name and page through the apps that take text. */
class ShareClickListener(private val activity: ItemDetailActivity, private val item: Item) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a share URL, the click does nothing.
        val url = item.shareUrl ?: return
        // A null name is dropped, so the text is either "name\nurl" or just the URL.
        val text = listOfNotNull(item.name, url).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        try {
            // The chooser gets no title.
            activity.startActivity(Intent.createChooser(send, null))
        } catch (e: ActivityNotFoundException) {
            // If no app can take the intent, a toast says so.
            Toast.makeText(activity, R.string.could_not_launch_share, Toast.LENGTH_SHORT).show()
        }
    }
}
