package app

import android.content.Intent
import android.net.Uri

/**
 * The timelines route (registered in FrilApplication): the link itself is viewed, so it enters
 * through the launcher, which hands it on to the main screen and its home timeline.
 */
class TimelineIntentFactory : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
