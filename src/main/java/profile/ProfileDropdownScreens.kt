/*
 * Two composable functions share one pattern. Each first derives a dirty bitmask from changed, one
 * three-bit slot per parameter. A lambda is rebuilt and passed to C() only when its parameter's
 * slot holds the true value or f() returned `empty`. Each ends by storing a restart lambda that
 * captures every argument. ProfileBody hands navigateUp, shareButtonClicked and the list to menu
 * lambdas and DropdownItemsContent. DropdownMenu uses its float parameter as the blend fraction
 * for three color providers and a background drawer, then hands them to TopAppBar.
 */
package profile

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import app.ui.TopAppBarKt

object ProfileDropdownScreens {
    /**
     * Slots in changed and dirty are userId bits 1-3, list 4-6, navigateUp 7-9, shareButtonClicked
     * 10-12, dropdownItemSelected 13-15 and enabled 16-18. When a slot's lower two bits are zero
     * in changed, the composer is queried. A false result sets the slot's lower bit (2, 16, 128,
     * 1024, 8192, 65536) and a true result sets the next bit (4, 32, 256, 2048, 16384, 131072).
     */
    @JvmStatic
    fun ProfileBody(
        userId: Long,
        list: List<*>,
        navigateUp: () -> Unit,
        shareButtonClicked: () -> Unit,
        dropdownItemSelected: (Any?) -> Unit,
        enabled: Boolean,
        composer: G0.k_2,
        changed: Int,
    ) {
        val restartComposer = composer.o(-25074058)
        var dirty = if ((changed and 6) == 0) (if (restartComposer.i(userId)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.k(list)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.k(navigateUp)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.k(shareButtonClicked)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.k(dropdownItemSelected)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.c(enabled)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 and the lower flag bit of every slot, and 74898 is the same mask
        // without bit 0. So the test holds only when bit 0 is clear and all six slots carry their
        // false value, and then only if r() also returns true.
        if ((dirty and 0x12493) == 74898 && restartComposer.r()) {
            restartComposer.w()
        } else {
            val companion = Modifier.Companion
            val alignment = S0.c_2.a_2.a
            val modifier = SizeKt.u(companion, alignment, 2)
            val measurePolicy = l0.j_2.e(alignment, false)
            val compositeKeyHash = restartComposer.P
            val localMap = restartComposer.P()
            val materialized = ComposedModifierKt.c(restartComposer, modifier)
            val constructor = r1.g_2.a_2.b_4
            // This q() call is paired with T(true) after the dropdown. The two branches on O and
            // the following G0.M1_2.a calls run in this order before any child content.
            restartComposer.q()
            if (restartComposer.O) {
                restartComposer.u(constructor)
            } else {
                restartComposer.A()
            }
            G0.M1_2.a(restartComposer, measurePolicy, r1.g_2.a_2.f)
            G0.M1_2.a(restartComposer, localMap, r1.g_2.a_2.e_4)
            val setCompositeKeyHash = r1.g_2.a_2.g
            // The key hash is passed to c0.c_2.a only when O is set or when f() returns a value
            // other than P.
            if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
                c0.c_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            G0.M1_2.a(restartComposer, materialized, r1.g_2.a_2.d_4)
            restartComposer.K(2075198399)
            // Masking with 0x380 isolates navigateUp's slot, which equals 256 only when
            // k(navigateUp) returned true. A new MenuButtonClickLambda is built then, or when f()
            // returns `empty`; any other slot value reuses the result of f().
            val menuClickChanged = (dirty and 0x380) == 256
            var menuClick = restartComposer.f()
            val empty = G0.k_2.a_2.a
            if (menuClickChanged || menuClick === empty) {
                menuClick = MenuButtonClickLambda(0, navigateUp)
                restartComposer.C(menuClick)
            }
            val onMenuClick = menuClick as Function0<*>
            restartComposer.T(false)
            B0.y1_2.a(
                onMenuClick,
                null,
                false,
                null,
                O0.b_2.b(250235288, MenuIconContent(userId), restartComposer),
                restartComposer,
                24576,
                14,
            )
            restartComposer.K(2075210144)
            // Masking with 0x1c00 isolates shareButtonClicked's slot. 2048 is its true value, and
            // only then, or on `empty`, is a new MenuDismissLambda stored.
            val dismissChanged = (dirty and 0x1c00) == 2048
            var dismiss = restartComposer.f()
            if (dismissChanged || dismiss === empty) {
                dismiss = MenuDismissLambda(0, shareButtonClicked)
                restartComposer.C(dismiss)
            }
            val onDismiss = dismiss as Function0<*>
            restartComposer.T(false)
            // The flags argument shifts enabled's slot down from bits 16-18 to bits 1-3. A slot of
            // 131072 becomes 4 and 65536 becomes 2, and either is combined with 0x180000.
            B0.N_2.a(
                enabled,
                onDismiss,
                null,
                0L,
                null,
                null,
                O0.b_2.b(108954991, DropdownItemsContent(list, dropdownItemSelected), restartComposer),
                restartComposer,
                ((dirty shr 15) and 0xe) or 0x180000,
                60,
            )
            restartComposer.T(true)
        }
        val scope = restartComposer.V()
        if (scope != null) {
            // The restart lambda receives the original changed value, not dirty.
            scope.d = ProfileBodyRestartLambda(userId, list, navigateUp, shareButtonClicked, dropdownItemSelected, enabled, changed)
        }
    }

    /**
     * Slots follow the same layout as ProfileBody: uiState bits 1-3, density 4-6, navigateUp 7-9,
     * shareButtonClicked 10-12, dropdownItemSelected 13-15 and modifier 16-18. The density slot is
     * filled from g() and the modifier slot from J().
     */
    @JvmStatic
    fun DropdownMenu(
        uiState: ProfileDropdownItemUiState,
        density: Float,
        navigateUp: () -> Unit,
        shareButtonClicked: () -> Unit,
        dropdownItemSelected: (Any?) -> Unit,
        modifier: Modifier,
        composer: G0.k_2,
        changed: Int,
    ) {
        val restartComposer = composer.o(26048281)
        var dirty = if ((changed and 6) == 0) (if (restartComposer.k(uiState)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.g(density)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.k(navigateUp)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.k(shareButtonClicked)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.k(dropdownItemSelected)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.J(modifier)) 131072 else 65536)
        }
        if ((dirty and 0x12493) == 74898 && restartComposer.r()) {
            restartComposer.w()
        } else {
            // The state factory has no inputs. MenuExpandedStateFactory is created only when f()
            // returns `empty`, and P0.d_2.b receives an empty input array.
            val noInputs = arrayOfNulls<Any>(0)
            restartComposer.K(-491707220)
            var initial = restartComposer.f()
            val empty = G0.k_2.a_2.a
            if (initial === empty) {
                initial = MenuExpandedStateFactory()
                restartComposer.C(initial)
            }
            val stateFactory = initial as Function0<*>
            restartComposer.T(false)
            val menuExpanded = P0.d_2.b(noInputs, null, stateFactory, restartComposer, 3072, 6) as G0.v0_2
            restartComposer.K(-491705685)
            // densityBits is density's slot, and 32 means g(density) returned true. The title,
            // navigation and action color providers are all rebuilt then. For the title, density
            // 0.5 yields a color halfway between white and the app bar background.
            val densityBits = dirty and 0x70
            var titleColor = restartComposer.f()
            if (densityBits == 32 || titleColor === empty) {
                titleColor = DimensionProvider(density)
                restartComposer.C(titleColor)
            }
            val titleColorProvider = titleColor as Function0<*>
            restartComposer.T(false)
            restartComposer.K(-491702902)
            var navigationColor = restartComposer.f()
            if (densityBits == 32 || navigationColor === empty) {
                navigationColor = NavigationIconColorProvider(density)
                restartComposer.C(navigationColor)
            }
            val navigationColorProvider = navigationColor as Function0<*>
            restartComposer.T(false)
            restartComposer.K(-491700342)
            var actionColor = restartComposer.f()
            if (densityBits == 32 || actionColor === empty) {
                actionColor = ActionIconColorProvider(density)
                restartComposer.C(actionColor)
            }
            val actionColorProvider = actionColor as Function0<*>
            restartComposer.T(false)
            val insets = l0.Q0_2.a_2.c(restartComposer)
            restartComposer.K(-491694263)
            val statusBars = insets.f
            // The background drawer captures both statusBars and density, so it is rebuilt when
            // density's slot is 32 or when J(statusBars) returns true.
            val drawChanged = (densityBits == 32) or restartComposer.J(statusBars)
            var draw = restartComposer.f()
            if (drawChanged || draw === empty) {
                draw = AppBarBackgroundDrawer(statusBars, density)
                restartComposer.C(draw)
            }
            val drawBackground = draw as Function1<*, *>
            restartComposer.T(false)
            // The caller's modifier comes first, then the background drawer, then l0.S0_2.a with
            // statusBars.
            val barModifier = l0.S0_2.a(DrawModifierKt.a(modifier, drawBackground), statusBars)
            val background = Z0.n0_2.f
            // menuExpanded goes only to AppBarActionsContent, together with uiState and
            // dropdownItemSelected. The title and icons receive their color providers as lambdas
            // rather than finished colors.
            TopAppBarKt.TopAppBar(
                O0.b_2.b(1905585446, AppBarTitleContent(titleColorProvider), restartComposer),
                barModifier,
                O0.b_2.b(-1783607068, AppBarNavigationIconContent(navigateUp, navigationColorProvider), restartComposer),
                O0.b_2.b(
                    -661052901,
                    AppBarActionsContent(uiState, shareButtonClicked, actionColorProvider, menuExpanded, dropdownItemSelected),
                    restartComposer,
                ),
                background,
                0L,
                0,
                restartComposer,
                1600902,
                32,
            )
        }
        val scope = restartComposer.V()
        if (scope != null) {
            scope.d = DropdownMenuRestartLambda(uiState, density, navigateUp, shareButtonClicked, dropdownItemSelected, modifier, changed)
        }
    }
}
