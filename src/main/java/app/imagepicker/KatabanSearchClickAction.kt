/*
 * A no-argument callback whose action is fixed at construction by kind. The six-argument
 * constructor sets kind to 0. The one-argument constructor binds onKatabanSearchClick of
 * KatabanSearchViewModel and sets kind to 1.
 */
package app.imagepicker

import app.feed2.KatabanSearchViewModel
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class KatabanSearchClickAction :
    FunctionReferenceImpl,
    Function0<Unit> {
    // 0: resets the selected feature, 1: bound to onKatabanSearchClick
    val kind: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ) {
        kind = 0
    }

    /**
     * Arity, owner, name, signature and flags are all fixed here; only the receiver varies.
     */
    constructor(boundReceiver: Any?) : super(
        0,
        boundReceiver,
        KatabanSearchViewModel::class.java,
        "onKatabanSearchClick",
        "onKatabanSearchClick()V",
        0
    ) {
        kind = 1
    }

    override fun invoke() {
        // Every kind other than 0 takes the else branch, where the receiver must be a
        // KatabanSearchViewModel. For kind 0 it must be a ListingViewModel, or the cast throws.
        when (kind) {
            0 -> {
                var viewModel: ListingViewModel = (this.receiver as ListingViewModel)
                viewModel.uiState.featureState.selectedFeature.k(-1)
            }
            else -> {
                (this.receiver as KatabanSearchViewModel).onKatabanSearchClick()
            }
        }
    }
}
