package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri

/**
 * The editor's result: its status and the values put in its intent (product, source and result
 * URIs, settings list).
 */
class EditorSDKResult(val intent: Intent) {

    enum class Status { CANCELED, CANCELED_BY_SYSTEM, DONE_WITHOUT_EXPORT, EXPORT_STARTED, EXPORT_DONE }

    val resultStatus: Status
        get() = Status.values()[intent.getIntExtra(STATUS, 0)]

    val resultUri: Uri?
        get() = intent.getParcelableExtra(RESULT_URI)

    /** Builds a result with [status]; the values are added to [intent] before it is sent. */
    class Builder(val status: Status) {
        val intent: Intent = Intent().putExtra(STATUS, status.ordinal)
        val result = EditorSDKResult(intent)
    }

    companion object {
        const val STATUS = "EditorSDKResult.STATUS"
        const val PRODUCT = "EditorSDKResult.PRODUCT"
        const val SOURCE_URI = "EditorSDKResult.SOURCE_URI"
        const val RESULT_URI = "EditorSDKResult.RESULT_URI"
        const val SETTINGS_LIST = "EditorSDKResult.SETTINGS_LIST"
    }
}
