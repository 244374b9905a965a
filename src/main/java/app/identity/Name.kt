/*
 * Name parts taken from a token; every field may be absent.
 */
package app.identity

data class Name(
    val displayName: String?,
    val givenNames: List<String>?,
    val familyNames: List<String>?,
    val middleNames: List<String>?,
    val preferredUserName: String?,
)
