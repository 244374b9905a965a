package album.picker

import app.permission.PermissionGrantResult
import app.theme.WindowSizeUtils
import app.ui.FullWidthBarSpec

class PhotoPermissionContent(
        val permissionState: PermissionGrantResult,
        val onRequestPermission: () -> Unit,
        val onOpenSettings: () -> Unit,
        val items: List<AlbumUiState>,
        val onItemClick: (AlbumUiState) -> Unit,
        val hasMoreState: G0.v0_2<Boolean>
) : Function3<Boolean, G0.k_2, Int, Unit> {
    override fun invoke(isLoading: Boolean, composer: G0.k_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.c(isLoading)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.w()
        } else {
            // The Denied case shows only the settings button and skips the loading and album UI.
            composer.K(1925267541)
            if (permissionState == PermissionGrantResult.Denied) {
                SettingsButtonComposables.SettingsButton(onRequestPermission, null, composer, 0)
                composer.B()
            } else {
                composer.B()
                composer.K(1925274601)
                if (isLoading) {
                    FullWidthBarSpec.FullWidthBarWithModifier(0, 1, composer, null)
                    composer.B()
                } else {
                    composer.B()
                    val spacing = 1f
                    val verticalArrangement = l0.d_2.i_2(spacing, false, null)
                    val modifierCompanion = androidx.compose.ui.d_2.a_2.a
                    // Emits the column node holding the banner and the album grid
                    val measurePolicy: l0.t_2 = l0.s_2.a(verticalArrangement, S0.c_2.a_2.m, composer, 6)
                    val compositeKeyHash = composer.D()
                    val localMap: G0.H0_2 = composer.z()
                    val materializedModifier: androidx.compose.ui.d_2 =
                            androidx.compose.ui.c_2.c(composer, modifierCompanion)
                    val nodeFactory = r1.g_2.a_2.b_4
                    // Building the node needs an applier; without one, composition cannot continue
                    // and throws.
                    if (composer.t() == null) {
                        G0.i_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    // A new node is created on first insert; otherwise the existing node is
                    // reused.
                    if (composer.l()) {
                        composer.u(nodeFactory)
                    } else {
                        composer.A()
                    }
                    G0.M1_2.a(composer, measurePolicy, r1.g_2.a_2.f)
                    G0.M1_2.a(composer, localMap, r1.g_2.a_2.e_4)
                    val setCompositeKeyHash = r1.g_2.a_2.g
                    // The compositeKeyHash is written only on insert or when it differs from the
                    // stored value.
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        c0.f0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    G0.M1_2.a(composer, materializedModifier, r1.g_2.a_2.d_4)
                    composer.K(1674802598)
                    val empty = G0.k_2.a_2.a
                    // Only LimitedAccess shows the banner; its action is remembered once and kept
                    // across recompositions.
                    if (permissionState == PermissionGrantResult.LimitedAccess) {
                        composer.K(1674807207)
                        var bannerAction = composer.f()
                        if (bannerAction === empty) {
                            bannerAction = LimitedAccessBannerAction(hasMoreState)
                            composer.C(bannerAction)
                        }
                        composer.B()
                        @Suppress("UNCHECKED_CAST")
                        AlbumPickerComponents.AlbumPermissionLimitedAccessHeader(
                                bannerAction as () -> Unit,
                                null,
                                composer,
                                6
                        )
                    }
                    composer.B()
                    // An empty album list shows a scrim instead of an empty grid.
                    if (items.isEmpty()) {
                        composer.K(379533419)
                        AlbumPickerComponents.ScrimOverlay(null, composer, 0)
                        composer.B()
                    } else {
                        composer.K(379615104)
                        composer.K(1931980044)
                        // Two columns on wide layouts, one otherwise
                        val columnCount = if (!WindowSizeUtils.isWideLayout(WindowSizeUtils.windowSize(composer))) 1 else 2
                        composer.B()
                        val columns = n0.b_2(columnCount)
                        val gridModifier = androidx.compose.foundation.layout.i_2.e(modifierCompanion, 1.0f)
                        val gridArrangement = l0.d_2.i_2(spacing, false, null)
                        composer.K(1674821459)
                        // Album content is rebuilt only when items or onItemClick changes.
                        val argumentsChanged = composer.k(items) or composer.J(onItemClick)
                        var content = composer.f()
                        if (argumentsChanged || content === empty) {
                            content = { scope: n0.M_2 ->
                                val itemContent: (n0.u_2, Int, G0.k_2, Int) -> Unit = { itemScope, index, itemComposer, itemChanged ->
                                    var itemDirty = itemChanged
                                    if ((itemChanged and 6) == 0) {
                                        itemDirty = (if (itemComposer.J(itemScope)) 4 else 2) or itemChanged
                                    }
                                    if ((itemChanged and 0x30) == 0) {
                                        itemDirty = itemDirty or (if (itemComposer.h(index)) 32 else 16)
                                    }
                                    if ((itemDirty and 0x93) == 146 && itemComposer.r()) {
                                        itemComposer.w()
                                    } else {
                                        val album = items[index]
                                        itemComposer.K(1567381819)
                                        val title = album.name
                                        val subtitle = album.subtitle(itemComposer)
                                        itemComposer.K(327662808)
                                        // The click lambda is keyed on both the callback and this
                                        // album, so a changed album at the same index gets a fresh
                                        // closure.
                                        val clickChanged = itemComposer.J(onItemClick) or itemComposer.J(album)
                                        var onClick = itemComposer.f()
                                        if (clickChanged || onClick === G0.k_2.a_2.a) {
                                            onClick = { onItemClick(album) }
                                            itemComposer.C(onClick)
                                        }
                                        itemComposer.B()
                                        @Suppress("UNCHECKED_CAST")
                                        AlbumPickerComponents.AlbumItem(
                                                title,
                                                subtitle,
                                                album.thumbnail,
                                                onClick as () -> Unit,
                                                null,
                                                itemComposer,
                                                0
                                        )
                                        itemComposer.B()
                                    }
                                }
                                scope.e(items.size, { index: Int -> items[index]; null }, O0.a_2(1229287273, true, itemContent))
                            }
                            composer.C(content)
                        }
                        composer.B()
                        n0.h_2.a(
                                columns,
                                gridModifier,
                                null,
                                null,
                                false,
                                gridArrangement,
                                null,
                                null,
                                false,
                                content as Function1<*, *>,
                                composer,
                                196656,
                                476
                        )
                        composer.B()
                    }
                    // Closes the column node before the dialog is emitted, so the dialog sits
                    // outside it.
                    composer.H()
                    // Shows the dialog while hasMoreState is true; the remembered dismiss action
                    // receives that same state.
                    if (hasMoreState.value) {
                        composer.K(1925321129)
                        var onDismiss = composer.f()
                        if (onDismiss === empty) {
                            onDismiss = DialogDismissAction(hasMoreState)
                            composer.C(onDismiss)
                        }
                        composer.B()
                        @Suppress("UNCHECKED_CAST")
                        AlbumPickerComponents.ImagePickerDialog(
                                onDismiss as () -> Unit,
                                onRequestPermission,
                                onOpenSettings,
                                null,
                                composer,
                                6
                        )
                    }
                }
            }
        }
    }
}
