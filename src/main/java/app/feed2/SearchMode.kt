/*
 * Defines the closed set of steps that the search screen moves through, from start through suggest
 * and search to detail. The handlers assign these steps, and the composables and actions read them
 * to decide what to show.
 */
package app.feed2

sealed class SearchMode {
    object StartMode : SearchMode() {
        /**
         * Equality is decided by type, and each object returns a fixed hashCode, so equal values
         * always hash alike. toString gives a short label, such as "Start".
         */
        override fun equals(other: Any?) = this === other || other is StartMode
        override fun hashCode() = 520686806
        override fun toString() = "Start"
    }

    object SuggestMode : SearchMode() {
        override fun equals(other: Any?) = this === other || other is SuggestMode
        override fun hashCode() = -2097321224
        override fun toString() = "Suggest"
    }

    object SearchingMode : SearchMode() {
        override fun equals(other: Any?) = this === other || other is SearchingMode
        override fun hashCode() = -1052431436
        override fun toString() = "Search"
    }


    object DetailMode : SearchMode() {
        override fun equals(other: Any?) = this === other || other is DetailMode
        override fun hashCode() = -1481318819
        override fun toString() = "Detail"
    }

    object DetailReadOnlyMode : SearchMode() {
        override fun equals(other: Any?) = this === other || other is DetailReadOnlyMode
        override fun hashCode() = -1191852065
        override fun toString() = "DetailReadOnly"
    }
}
