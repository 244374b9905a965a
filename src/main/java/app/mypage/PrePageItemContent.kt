/*
 * Draws one my-page lazy list row per index, chosen by the element's section type. Titles become a
 * localized SectionTitle, menu items a MenuItemRow whose presence, enabled flag or divider depends
 * on the menu type, and dividers a 44 dp DividerComposable. The two State parameters are read
 * untyped and cast where used. Reading their values during composition makes the row recompose
 * when they change.
 */
package app.mypage

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthenticationEvent
import cashback.TorreLioBackConfigs
import app.ui.DividerComposable

/**
 * loadingState and resultState are star-projected, so a value of an unexpected type throws
 * ClassCastException only when the branch that casts it runs. resultState may hold null.
 */
internal class PrePageItemContent(
    private val items: Array<Any>,
    private val onItemClick: (MyPageSectionItem) -> Unit,
    private val viewModel: MyPageState,
    private val loadingState: State<*>,
    private val resultState: State<*>
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        // The cast requires every element of items to be a MyPageSection; the branches below then
        // test its runtime type.
        val item = items[index] as MyPageSection

        // Because this when is used as a statement, an element that matches no branch emits
        // nothing.
        when (item) {
            is MyPageSection.Title -> {
                // titleResId is resolved through stringResource, so it must be a string resource
                // id; the second argument is passed positionally as null.
                SectionTitle(
                    title = stringResource(item.titleResId),
                    null
                )
            }
            is MyPageSectionItem -> {

                // Only CollectedBadges, Logout, DeleteAccount and SearchSettings change how the
                // row is drawn. AppVersion and all other menu types get the plain row.
                when (item.menuType) {

                    MyPageMenuType.CollectedBadges -> {
                        // 未ログイン時のみ表示
                        val isLoggedIn = (loadingState.value as AuthenticationEvent).isLoggedIn
                        // When isLoggedIn is true, no row is emitted at all, so the slot takes no
                        // space. A loadingState value that is not an AuthenticationEvent throws
                        // here.
                        if (!isLoggedIn) {
                            MyPageMenu.MenuItemRow(
                                scope = scope,
                                item = item,
                                onItemClick = onItemClick
                            )
                        }
                    }

                    // Draws exactly the same plain row as the else branch.
                    MyPageMenuType.AppVersion -> {
                        MyPageMenu.MenuItemRow(
                            scope = scope,
                            item = item,
                            onItemClick = onItemClick
                        )
                    }

                    // The Logout row's enabled argument is the current value of
                    // viewModel.hasSellToDo.
                    MyPageMenuType.Logout -> {
                        MyPageMenu.MenuItemRow(
                            scope = scope,
                            item = item,
                            onItemClick = onItemClick,
                            enabled = viewModel.hasSellToDo.value
                        )
                    }

                    // DeleteAccount takes its enabled value from hasPurchaseToDo instead.
                    MyPageMenuType.DeleteAccount -> {
                        MyPageMenu.MenuItemRow(
                            scope = scope,
                            item = item,
                            onItemClick = onItemClick,
                            enabled = viewModel.hasPurchaseToDo.value
                        )
                    }

                    MyPageMenuType.SearchSettings -> {
                        // A null state and configs whose hasConfigs() is false both give false.
                        // For example, with null, ?. skips the call and ?: yields false.
                        val enabled = (resultState.value as TorreLioBackConfigs?)?.hasConfigs() ?: false
                        // The flag feeds only showDivider here; enabled is not passed for this
                        // row.
                        MyPageMenu.MenuItemRow(
                            scope = scope,
                            item = item,
                            onItemClick = onItemClick,
                            showDivider = enabled
                        )
                    }

                    else -> {
                        MyPageMenu.MenuItemRow(
                            scope = scope,
                            item = item,
                            onItemClick = onItemClick
                        )
                    }
                }
            }
            is MyPageSection.Divider -> {
                // Every divider row gets the same fixed 44 dp size modifier.
                DividerComposable(
                    modifier = Modifier.size(44.dp)
                )
            }
        }
    }
}
