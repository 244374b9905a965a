/*
 * No-argument callback that finishes the RankingDetailActivity it was given.
 */
package jp.co.ixralia.fril.ui.search


class FinishActivityReference(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as RankingDetailActivity).finish()
    }
}
