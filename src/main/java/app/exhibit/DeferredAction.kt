/*
 * Produces a value on demand, chosen by the index given at construction. Index 0 sends
 * AuthenticityTagClick to a captured ScreenAction callback and returns its Unit. Any other index
 * builds a SelectSizeViewModelFactory from the captured SizeSelectDialog's assisted factory and
 * its selection properties, read at call time.
 */
package app.exhibit

import app.dialog.SelectSizeViewModelFactory
import app.dialog.SizeSelectDialog

class DeferredAction(
    private val _heapIndex: Int,
    private val argRegister: Any
) : () -> Any {
    override fun invoke(): Any = when (this._heapIndex) {
        0 -> (this.argRegister as (ScreenAction) -> Unit).invoke(ScreenAction.AuthenticityTagClick)
        else -> {
            val f = argRegister as SizeSelectDialog
            SelectSizeViewModelFactory(
                assistedFactory = f.selectSizeDialogViewModelAssistedFactory,
                isMultipleSelectable = f.multipleSelectable.value,
                preselectedSizeIds = f.selectedSizeIds.value,
                preselectedSizeGroupId = f.sizeGroupId.value,
                sizeTypePosition = f.sizeTypePosition.value,
                preselectedSizeType = f.selectedSizeGroupId.value,
            )
        }
    }
}
