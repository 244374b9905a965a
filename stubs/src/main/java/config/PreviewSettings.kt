// Stand-in for the KARTE SDK's preview settings (the SDK is not served on Maven Central): the
// campaign preview page, set only while a preview is open (never here).
package config

class PreviewSettings(private val previewUrl: String) {
    fun url(): String = previewUrl

    companion object {
        @JvmStatic
        var instance: PreviewSettings? = null
    }
}
