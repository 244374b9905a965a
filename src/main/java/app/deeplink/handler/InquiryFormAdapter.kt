package app.deeplink.handler

import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import javax.inject.Inject

/**
 * Where the verification screens send a user who gets no code: the inquiry form page on the
 * current server environment's web host.
 */
class InquiryFormAdapter @Inject constructor(
    val provider: ServerEnvHeaderProvider,
) {
    fun inquiryUrl(): String =
        Uri.parse(provider.getServerEnv().hostEnv.webBaseUrl).buildUpon().path("/official/inquiry").toString()
}
