package jallelix

import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment

/**
 * The retry dialog's positive button: repeats the failed request for the brand it shows, a
 * removal when the removal page (3) is still set, else the add.
 */
class JalleLixClickHandler(private val fragment: JalleLixEditFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val brand = viewModel.brandListState.selected.value ?: return
        if (viewModel.brandListState.pageIndex.intValue == 3) {
            viewModel.removeJalleLix(brand)
        } else {
            viewModel.toggleJalleLix(brand)
        }
    }
}
