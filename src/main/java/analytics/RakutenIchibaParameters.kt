/*
 * Reads the l-id and scid query parameters of a Uri into a data class, and the extension fromUri
 * just delegates to parse.
 */
package analytics

import android.net.Uri

data class RakutenIchibaParameters(
    val lId: String = "",
    val scid: String = ""
) {

    object RakutenIchibaParametersFactory {

        fun Uri.fromUri(): RakutenIchibaParameters {
            return parse(this)
        }

        fun parse(uri: Uri): RakutenIchibaParameters {
            // A missing parameter becomes an empty string, which matches the constructor defaults.
            val lId = uri.getQueryParameter("l-id") ?: ""
            val scid = uri.getQueryParameter("scid") ?: ""
            return RakutenIchibaParameters(
                lId = lId,
                scid = scid
            )
        }

    }

}
