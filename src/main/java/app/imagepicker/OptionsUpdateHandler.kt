/*
 * Stores or drops the chosen values for one feature id in filterState's featureValueMap of the
 * bound ListingViewModel.
 */
package app.imagepicker

import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class OptionsUpdateHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ),
    Function2<Int, List<*>, Unit> {
    override fun invoke(p1: Int, p2: List<*>) {
        val viewModel: ListingViewModel = this.receiver as ListingViewModel
        when {

            // A non-empty list replaces any earlier entry for p1, and an empty list removes the
            // key, so this handler never stores an empty list. Example: (5, []) drops key 5.
            p2.isNotEmpty() -> {
                viewModel.uiState.filterState.featureValueMap[p1] = p2
            }
            else -> {
                viewModel.uiState.filterState.featureValueMap.remove(p1)
            }
        }
    }
}
