package app.model

/**
 * Base type of a label.
 *
 * @property text of the label
 */
abstract class Label(
    val text: String,
) {

    /**
     * Subtype carrying no meaningful text; callers can share EMPTY instead of allocating a new
     * instance.
     */
    class EmptyLabel(text: String) : Label(text) {
        companion object {
            // Shared instance with empty text
            @JvmField
            val EMPTY = EmptyLabel(
                text = "",
            )
        }
    }

    class TitleLabel(
        text: String,
    ) : Label(
        text,
    )

    class BodyLabel(
        text: String,
    ) : Label(
        text,
    )

}
