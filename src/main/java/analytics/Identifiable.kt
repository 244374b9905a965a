/*
 * Declares an interface for objects that have a nullable numeric id and a required name.
 */
package analytics

interface Identifiable {
    val id: Long?
    val name: String
}
