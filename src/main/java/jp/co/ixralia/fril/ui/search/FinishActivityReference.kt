package jp.co.ixralia.fril.ui.search

import kotlin.jvm.internal.FunctionReferenceImpl

class FinishActivityReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    /**
     * The bound receiver must be a RankingDetailActivity; any other receiver throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as RankingDetailActivity).finish()
    }
}
