package app

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.start.MainActivity

/**
 * The timelines route (registered in FrilApplication): brings the main screen, whose home tab holds
 * the timelines, to the front without choosing a tab. The link itself stays behind, as the main
 * screen hands the link it is opened with to this router.
 */
class TimelineIntentFactory : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName("jp.co.ixralia.fril", MainActivity::class.java.name)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
