/*
 * Maps each Audience constant to its own constant name as a string.
 */
package app.outlet3

fun Audience.toName() = when (this) {
    Audience.WOMEN -> "WOMEN"
    Audience.MEN -> "MEN"
    Audience.KIDS -> "KIDS"
}
