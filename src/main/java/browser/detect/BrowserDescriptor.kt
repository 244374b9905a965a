package browser.detect

/**
 * Describes a browser application and some of its features.
 */
data class BrowserDescriptor(
    /** The package name of the browser.  */
    val packageName: String,
    /** The declared version name of the browser.  */
    val version: String,
    /**
     * Whether the browser has a service to handle Custom Tabs.
     */
    val useCustomTab: Boolean
)
