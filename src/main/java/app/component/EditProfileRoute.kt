package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

/** EditRequiredProfileActivity.createIntent(context, false), named by class: it opens once that screen is built and declared. */
internal val EditProfileRoute = { context: FrilApplication ->
    { uri: Uri ->
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity")
            .putExtra("should_show_guide", false)
    }
}
