// Stand-in for the KARTE SDK's library interface (the SDK is not served on Maven Central): a module
// that the setup finds through ServiceLoader and configures. Called members only.
package tb

interface d_2 {
    val name: String

    /** The library's version. */
    fun a(): String

    /** Whether the library is public. */
    fun f(): Boolean

    /** Configures the library on the KARTE app. */
    fun k(app: rb.a_2)
}
