/*
 * Bound function reference that casts its receiver to SelectRootCategoryViewModel and offers the
 * picked category as CategoryEvent2.CategorySelected via trySend, which never suspends; its result
 * is ignored.
 */
package app.category

import app.itemdetail.CategoryWithParents
import kotlin.jvm.internal.FunctionReferenceImpl

class CategoryWithParentsSelectHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<CategoryWithParents, Any?> {
    override fun invoke(p1: CategoryWithParents) {
        (this.receiver as SelectRootCategoryViewModel).events.trySend(CategoryEvent2.CategorySelected(p1.category))
    }
}
