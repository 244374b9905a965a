/*
 * Shared lambda that ignores its argument and always yields null.
 */
package profile

internal val nullResultLambda: (Any?) -> Any? = { null }
