/*
 * Verification states with numeric ids, decoded by fromId.
 */
package app.items3

enum class Verification(val id: Int) {
	NOT_VERIFIED(1),
	VERIFIED(2),
	NOT_DISPLAYED(3);

	companion object {
		/**
		 * 1 and 2 map to their entries. Null, 3 and any other id give NOT_DISPLAYED.
		 */
		fun fromId(id: Int?): Verification {
			return when (id) {
				NOT_VERIFIED.id -> NOT_VERIFIED
				VERIFIED.id -> VERIFIED
				else -> NOT_DISPLAYED
			}
		}
	}
}
