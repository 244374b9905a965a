/*
 * Keeps, in order, only the characters of the input that Character.isDigit accepts, and reports
 * the result to onValue as InputType.ZipCode. An empty input, or one with no digits, reports an
 * empty string.
 */
package app.settings.compose

class ZipCodeFilter(
    val onValue: Function2<InputType, String, Unit>
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        val sb = StringBuilder()
        var i = 0
        while (i < value.length) {
            val c = value[i]
            i++
            if (Character.isDigit(c)) {
                sb.append(c)
            }
        }
        onValue(InputType.ZipCode, sb.toString())
    }
}
