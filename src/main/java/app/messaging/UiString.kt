/*
 * Describes UI text as a raw string, a string resource id, or a resource id with format arguments,
 * so that it can be resolved to a String later from a Context or in Compose.
 */
package app.messaging

sealed interface UiString {
    companion object

    @JvmInline
    value class RawString(val string: String) : UiString

    @JvmInline
    value class StringRes(
        @androidx.annotation.StringRes val resId: Int,
    ) : UiString

    class FormattedStringRes(
        @androidx.annotation.StringRes val resId: Int,
        vararg val args: Any,
    ) : UiString {
        /**
         * Args are compared element by element because arrays otherwise compare by identity;
         * hashCode uses contentHashCode to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormattedStringRes) return false

            if (resId != other.resId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }
}
