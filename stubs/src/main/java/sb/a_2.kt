// Stand-in for the KARTE SDK's configuration (the SDK is not served on Maven Central): app key,
// API key, base URL and data location, and the lookup of their string resources. Called members only.
package sb

import android.content.Context

class a_2 {
    var b: String = ""
    var c: String = ""
    var d: String = ""
    var e: String = ""

    override fun toString(): String = "Config(appKey=$b, apiKey=$c, baseUrl=$d, dataLocation=$e)"

    object a_3 {
        fun a(): a_2 = a_2()

        /** The app's string resource of this name, or null when it has none. */
        fun b(context: Context, name: String): String? {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }
    }
}
