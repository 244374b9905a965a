/*
 * A bound zero-argument reference to onSelectAllClick. invoke sends a CategoryClicked action for
 * the view model's parent category, and checkNotNull throws IllegalStateException when
 * parentCategory is null.
 */
package app.category

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectAllClickRef(
    receiver: SelectCategoryViewModel,
) : FunctionReferenceImpl(
    0,
    receiver,
    SelectCategoryViewModel::class.java,
    "onSelectAllClick",
    "onSelectAllClick()V",
    0
), Function0<Any?> {
    override fun invoke() {
        val target = receiver as SelectCategoryViewModel
        target.events.trySend(
            SelectCategoryAction.CategoryClicked(checkNotNull(target.parentCategory))
        )
    }
}
