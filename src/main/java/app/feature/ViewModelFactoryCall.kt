/*
 * Function object that builds a SingleSelectViewModel by passing the stored feature and name to a
 * factory.
 */
package app.feature

import app.itemdetail.CategoryFeature

private class ViewModelFactoryCall(
    val feature: CategoryFeature,
    val name: String
) : (SingleSelectViewModel.Factory) -> SingleSelectViewModel {
    override fun invoke(factory: SingleSelectViewModel.Factory): SingleSelectViewModel = factory.create(feature, name)
}
