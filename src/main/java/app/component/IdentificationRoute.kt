/*
 * Given a context and the application, returns a Uri handler that builds the bank-account
 * verification intent from the context and the application's server environment repository; the
 * Uri is not read.
 */
package app.component

import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.IdentificationActivity

internal val IdentificationRoute = { context: FrilApplication, application: FrilApplication ->
    { uri: Uri ->
        IdentificationActivity.createBankAccountVerificationIntent(
            context,
            application.serverEnvRepository,
        )
    }
}
