/*
 * Pairs a numeric id with a display label that toString returns; TYPES fixes three account kinds,
 * with ids 1, 2 and 4.
 */
package app.listing4

class AccountType(val id: Int, private val label: String) {

    override fun toString(): String {
        return label
    }

    companion object {
        val TYPES = listOf(
                AccountType(1, "普通"),
                AccountType(2, "当座"),
                AccountType(4, "貯蓄")
        )
    }
}
