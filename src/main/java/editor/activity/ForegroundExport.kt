package editor.activity

/** The service an export runs in the foreground with, when the app has one; this app has none. */
object ForegroundExport {
    @JvmField
    val serviceClass: Class<*>? = null
}
