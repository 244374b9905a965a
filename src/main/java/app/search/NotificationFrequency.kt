/*
 * Wraps an integer frequency id without boxing it, and maps ids 0, 1 and 2 to name and description
 * resource ids; any other id gives 0.
 */
package app.search

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@JvmInline
value class NotificationFrequency(val id: Int) {

    override fun toString() = "NotificationFrequency(id=$id)"

    companion object {

        // string resource ids
        fun getNameRes(id: Int) = when {
            id.isSameId(0) -> 2131952635
            id.isSameId(1) -> 2131952636
            id.isSameId(2) -> 2131952637
            else -> 0
        }

        // string resource ids
        fun getDescriptionRes(id: Int) = when {
            id.isSameId(0) -> 2131952072
            id.isSameId(1) -> 2131952638
            id.isSameId(2) -> 2131952639
            else -> 0
        }

        /**
         * This is plain equality: each when branch compares the argument with one literal id, and
         * the first match wins.
         */
        private fun Int.isSameId(id: Int) = this == id
    }
}
