/*
 * Mutable holder for one nullable string, null until it is set.
 */
package auth.session

class ValueHolder {
    var value: String? = null
}
