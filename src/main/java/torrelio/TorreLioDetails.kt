/*
 * Immutable result holding three Boolean flags and a nested TorreLio of three Int values.
 */
package torrelio

data class TorreLioDetails(
    val result: Boolean,
    val authenticationStatus: Boolean,
    val reEKycFlg: Boolean,
    val torreLio: TorreLio
) {
    data class TorreLio(
        val summary: Int,
        val basic: Int,
        val premium: Int,
    )
}
