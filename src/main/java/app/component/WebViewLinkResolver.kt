package app.component

import android.content.Intent
import android.net.Uri
import app.webViewRouteIntent
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R

class WebViewLinkResolver(val target: FrilApplication, val extra: FrilApplication): (Uri) -> Intent {

    /**
     * The uri is ignored; this always opens the coupons page (WebViewIntentFactory.createCouponsIntent) with extra's header provider.
     */
    override fun invoke(uri: Uri): Intent {
        return webViewRouteIntent(
            target,
            extra.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/coupons",
            target.getString(R.string.title_coupon),
        )
    }
}
