package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R

/** IdentificationActivity.createBankAccountVerificationIntent, named by class: it opens once that screen is built and declared. */
internal val IdentificationRoute = { context: FrilApplication, application: FrilApplication ->
    { uri: Uri ->
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.webview.IdentificationActivity")
            .putExtra("url", application.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/v2/bank_account_verification")
            .putExtra("title", context.getString(R.string.mypage_section_verify_bank_account_title))
    }
}
