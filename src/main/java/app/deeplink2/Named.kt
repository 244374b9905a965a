/*
 * Common base that gives implementing components a string name.
 */
package app.deeplink2

interface Named {
    val name: String
}
