// Stand-in for the sign-in SDK's cached token (the SDK is not served): the values the cache keeps.
package tokens

data class Token(val validUntil: Long, val id: String, val token: String, val tokenData: String)
