package profile

import android.content.Context
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import components.AppTextFieldKt
import components.PrimaryButtonKt
import components.SecondaryButtonKt
import theme.AppColors
import app.theme.FontSizes
import theme.IconFont
import theme.TextStyles

fun ShopActionRow(
    isEnabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    composer: G0.k_2,
    flags: Int,
) {
    // Each argument takes a 3-bit slot in the dirty mask (bits 1-3 for isEnabled, 4-6 for onClick,
    // 7-9 for onLongClick); in each slot 0b01 means "same as last time" and 0b10 means "changed",
    // and a slot the caller already filled in flags is kept as given.
    val composer2 = composer.o(-1658331264)
    // Records which arguments changed so the group can be skipped when nothing did.
    var dirty = if ((flags and 6) == 0) (if (composer2.c(isEnabled)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer2.k(onClick)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer2.k(onLongClick)) 256 else 128)
    }
    // 0x93 keeps the low bit plus the "changed" bit of each of the three slots; 146 (0x92) means
    // every slot reads "same", so the whole body can be skipped when the composer also reports it
    // may skip.
    if ((dirty and 0x93) == 146 && composer2.r()) {
        composer2.w()
    } else {
        val emptyMarker = G0.k_2.a_2.a
        val arrangement = l0.d_2.b
        val emptyModifier = Modifier
        // Fills the full width after adding 16 of vertical padding, so the two buttons sit in a
        // padded row that spans the parent.
        val rowModifier = androidx.compose.foundation.layout.i_2.e(
            androidx.compose.foundation.layout.g_2.h(emptyModifier, 0.0f, 16f, 1),
            1.0f
        )
        val rowPolicy = l0.B0_2.b(arrangement, S0.c_2.a_2.j, composer2, 6)
        val keyHash = composer2.P
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, rowModifier)
        val constructor = r1.g_2.a_2.b_4
        // Emit the layout node, then apply its measure policy, locals and modifier.
        composer2.q()
        // O is true while the node is being inserted for the first time; only then is a new node
        // created, otherwise the existing one is reused in place.
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        G0.M1_2.a(composer2, rowPolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composer2, localMap, r1.g_2.a_2.e_4)
        val setKeyHash = r1.g_2.a_2.g
        // The key hash is written on insert, or when the value stored in the slot no longer
        // matches, so reused nodes pick up a changed composite key.
        if (composer2.O || composer2.f() != keyHash) {
            c0.c_2.a(keyHash, composer2, keyHash, setKeyHash)
        }
        G0.M1_2.a(composer2, materialized, r1.g_2.a_2.d_4)
        // The secondary button is enabled exactly when the primary one is not, because it receives
        // !isEnabled while the primary receives isEnabled.
        SecondaryButtonKt.SecondaryButton(
            onClick,
            null,
            !isEnabled,
            false,
            null,
            ComposableSingletons.secondaryButtonContent,
            composer2,
            ((dirty shr 3) and 0xe) or 0x30000,
            26
        )
        // A 4-wide spacer separates the two buttons.
        l0.G0_2.a(composer2, androidx.compose.foundation.layout.g_2.h(emptyModifier, 4f, 0.0f, 2))
        composer2.K(105448850)
        // The stored lambda is rebuilt only when onLongClick's slot reads "changed" (0x380
        // isolates bits 7-9, 256 is the changed pattern) or nothing has been stored yet; otherwise
        // the same instance is reused so the button is not recomposed for a new but equal lambda.
        val onLongClickChanged = (dirty and 0x380) == 256
        var remembered = composer2.f()
        if (onLongClickChanged || remembered === emptyMarker) {
            remembered = ShopActionRowLambda(onLongClick)
            composer2.C(remembered)
        }
        val onLongClickLambda = remembered as () -> Unit
        composer2.T(false)
        PrimaryButtonKt.PrimaryButton(
            onLongClickLambda,
            null,
            false,
            isEnabled,
            null,
            null,
            ComposableSingletons.primaryButtonContent,
            composer2,
            ((dirty shl 9) and 0x1c00) or 0x180000,
            54
        )
        composer2.T(true)
    }
    // When the function runs inside a restartable scope, it registers an update that re-invokes it
    // with the same arguments, so only this group is recomposed later.
    val scope = composer2.V()
    if (scope != null) {
        scope.d = ShopActionRowUpdate(isEnabled, onClick, onLongClick, flags, 0)
    }
}

fun ProfileEditForm(
    isBusinessUser: Boolean,
    showBio: Boolean,
    onProfileImageClick: () -> Unit,
    profileImage: Any?,
    bioText: String?,
    bioHint: String?,
    nameText: String?,
    nameHint: String?,
    onBioChanged: (String) -> Unit,
    onNicknameChanged: (String) -> Unit,
    brandImage: Any?,
    onShopImageClick: () -> Unit,
    brandText: String?,
    brandHint: String?,
    onShopNameChanged: (String) -> Unit,
    ageText: String?,
    ageHint: String?,
    onShopAliasNameChanged: (String) -> Unit,
    onCancelButtonClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onShopUrlHelpClick: () -> Unit,
    modifier: Modifier?,
    composer: G0.k_2,
    flags: Int,
    flags1: Int,
    flags2: Int,
) {
    val composer2 = composer.o(-1534022580)
    // There are 21 arguments plus a modifier, so the change masks are spread over three ints: up
    // to ten 3-bit slots in dirty and dirty1, and two in dirty2.
    var dirty = if ((flags and 6) == 0) (if (composer2.c(isBusinessUser)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer2.c(showBio)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer2.k(onProfileImageClick)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer2.k(profileImage)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composer2.J(bioText)) 16384 else 8192)
    }
    if ((flags and 0x30000) == 0) {
        dirty = dirty or (if (composer2.J(bioHint)) 131072 else 65536)
    }
    if ((flags and 0x180000) == 0) {
        dirty = dirty or (if (composer2.J(nameText)) 1048576 else 524288)
    }
    if ((flags and 0xc00000) == 0) {
        dirty = dirty or (if (composer2.J(nameHint)) 8388608 else 4194304)
    }
    if ((flags and 0x6000000) == 0) {
        dirty = dirty or (if (composer2.k(onBioChanged)) 67108864 else 33554432)
    }
    if ((flags and 0x30000000) == 0) {
        dirty = dirty or (if (composer2.k(onNicknameChanged)) 536870912 else 268435456)
    }
    var dirty1 = if ((flags1 and 6) == 0) flags1 or (if (composer2.k(brandImage)) 4 else 2) else flags1
    if ((flags1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer2.k(onShopImageClick)) 32 else 16)
    }
    if ((flags1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer2.J(brandText)) 256 else 128)
    }
    if ((flags1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer2.J(brandHint)) 2048 else 1024)
    }
    if ((flags1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer2.k(onShopNameChanged)) 16384 else 8192)
    }
    if ((flags1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer2.J(ageText)) 131072 else 65536)
    }
    if ((flags1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer2.J(ageHint)) 1048576 else 524288)
    }
    if ((flags1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer2.k(onShopAliasNameChanged)) 8388608 else 4194304)
    }
    if ((flags1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composer2.k(onCancelButtonClick)) 67108864 else 33554432)
    }
    if ((flags1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composer2.k(onSaveButtonClick)) 536870912 else 268435456)
    }
    var dirty2 = if ((flags2 and 6) == 0) flags2 or (if (composer2.k(onShopUrlHelpClick)) 4 else 2) else flags2
    if ((flags2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (composer2.J(modifier)) 32 else 16)
    }
    // 0x12492493 selects the low bit and the "changed" bit of all ten slots of a mask; 306783378
    // (0x12492492) is the pattern where all of them read "same". All three masks must show no
    // change before the body can be skipped.
    if ((dirty and 0x12492493) == 306783378 &&
        (dirty1 and 0x12492493) == 306783378 &&
        (dirty2 and 0x13) == 18 &&
        composer2.r()
    ) {
        composer2.w()
    } else {
        // isBusinessUser is passed as the first argument, and its 3-bit slot (dirty and 0xe) goes
        // along with it; the whole form body is passed as a remembered composable lambda.
        c0.k0_2.b(
            isBusinessUser,
            null,
            null,
            null,
            O0.b_2.b(
                -1937472339,
                ProfileEditFormContent(
                    modifier,
                    onProfileImageClick,
                    profileImage,
                    bioText,
                    bioHint,
                    onNicknameChanged,
                    nameText,
                    nameHint,
                    onBioChanged,
                    brandImage,
                    onShopImageClick,
                    brandText,
                    brandHint,
                    onShopNameChanged,
                    ageText,
                    ageHint,
                    onShopAliasNameChanged,
                    showBio,
                    onCancelButtonClick,
                    onSaveButtonClick,
                    onShopUrlHelpClick
                ),
                composer2
            ),
            composer2,
            (dirty and 0xe) or 0x6000,
            14
        )
    }

    val scope = composer2.V()
    if (scope != null) {
        scope.d = ProfileEditFormUpdate(
            isBusinessUser,
            showBio,
            onProfileImageClick,
            profileImage,
            bioText,
            bioHint,
            nameText,
            nameHint,
            onBioChanged,
            onNicknameChanged,
            brandImage,
            onShopImageClick,
            brandText,
            brandHint,
            onShopNameChanged,
            ageText,
            ageHint,
            onShopAliasNameChanged,
            onCancelButtonClick,
            onSaveButtonClick,
            onShopUrlHelpClick,
            modifier,
            flags,
            flags1,
            flags2
        )
    }
}

fun EmptyStateView(
    onAddClick: () -> Unit,
    composer: G0.k_2,
    flags: Int,
) {
    val composer2 = composer.o(101314657)
    // There is a single argument, so its slot alone decides whether the function can be skipped: 2
    // in the low two bits means "unchanged".
    val dirty = if ((flags and 6) == 0) (if (composer2.k(onAddClick)) 4 else 2) or flags else flags
    if ((dirty and 3) == 2 && composer2.r()) {
        composer2.w()
    } else {
        val emptyMarker = G0.k_2.a_2.a
        // 0.54f is passed as the value of a provided local while emptyStateContent is composed.
        G0.B_2.a(B0.s0_2.a_5.b(0.54f), ComposableSingletons.emptyStateContent, composer2, 56)
        val centerVertically = S0.c_2.a_2.k
        val emptyModifier = Modifier
        val fillModifier = androidx.compose.foundation.layout.i_2.d(emptyModifier, 1.0f)
        composer2.K(-1375316517)
        // 0xe isolates onAddClick's slot; 4 is the "changed" pattern, which forces the click
        // lambda to be rebuilt.
        val onAddClickChanged = (dirty and 0xe) == 4
        var remembered = composer2.f()
        if (onAddClickChanged || remembered === emptyMarker) {
            remembered = BrandGroupLambda(onAddClick)
            composer2.C(remembered)
        }
        val onAddClickLambda = remembered as () -> Unit
        composer2.T(false)
        // The whole full-width row is clickable, so a tap anywhere on the empty state calls
        // onAddClick.
        val clickableModifier = androidx.compose.foundation.b_2.c(fillModifier, false, null, null, onAddClickLambda, 7)
        val rowPolicy = l0.B0_2.b(l0.d_2.a, centerVertically, composer2, 48)
        val keyHash = composer2.P
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, clickableModifier)
        val constructor = r1.g_2.a_2.b_4
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        G0.M1_2.a(composer2, rowPolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composer2, localMap, r1.g_2.a_2.e_4)
        val setKeyHash = r1.g_2.a_2.g
        if (composer2.O || composer2.f() != keyHash) {
            c0.c_2.a(keyHash, composer2, keyHash, setKeyHash)
        }
        G0.M1_2.a(composer2, materialized, r1.g_2.a_2.d_4)
        val iconFont = IconFont.fontFamily(composer2)
        val iconSize = FontSizes.icon
        // 16777181 is a defaults mask telling the style constructor which arguments to ignore;
        // only the font size and the font family are taken from the caller here.
        val iconStyle = A1.P_2(0L, iconSize, null, null, iconFont, 0L, null, 0, 0L, null, 16777181)
        // The icon is drawn as a glyph of the icon font, so it only renders correctly with
        // iconStyle's font family.
        B0.i4_2.b(
            "\uf134",
            androidx.compose.foundation.layout.i_2.q(emptyModifier, 56f),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            iconStyle,
            composer2,
            54,
            0,
            65532
        )
        val message = w1.g_2.a(2131952001, composer2)
        val messageSize = FontSizes.body
        B0.i4_2.b(
            message,
            androidx.compose.foundation.layout.g_2.h(emptyModifier, 0.0f, 16f, 1),
            0L,
            messageSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer2,
            48,
            0,
            131060
        )
        composer2.T(true)
    }

    val scope = composer2.V()
    if (scope != null) {
        scope.d = EmptyStateViewUpdate(flags, onAddClick)
    }
}

fun ShopImageSection(
    index: Int,
    composer: G0.k_2,
    profileImage: Any?,
    title: String?,
    subtitle: String?,
    hint: String?,
    label: String?,
    onPickClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onAction: (String) -> Unit,
) {
    val composer2 = composer.o(-1626756035)
    // Here the argument named index carries the incoming change flags; bits 1-3 are never filled,
    // so the first real slot is onPickClick at bits 4-6.
    var dirty = if ((index and 0x30) == 0) (if (composer2.k(onPickClick)) 32 else 16) or index else index
    if ((index and 0x180) == 0) {
        dirty = dirty or (if (composer2.k(profileImage)) 256 else 128)
    }
    if ((index and 0xc00) == 0) {
        dirty = dirty or (if (composer2.J(title)) 2048 else 1024)
    }
    if ((index and 0x6000) == 0) {
        dirty = dirty or (if (composer2.J(subtitle)) 16384 else 8192)
    }
    if ((0x30000 and index) == 0) {
        dirty = dirty or (if (composer2.k(onValueChange)) 131072 else 65536)
    }
    if ((0x180000 and index) == 0) {
        dirty = dirty or (if (composer2.J(hint)) 1048576 else 524288)
    }
    if ((0xc00000 and index) == 0) {
        dirty = dirty or (if (composer2.J(label)) 8388608 else 4194304)
    }
    if ((0x6000000 and index) == 0) {
        dirty = dirty or (if (composer2.k(onAction)) 67108864 else 33554432)
    }
    // 0x2492491 checks the "changed" bit of the eight slots that are in use plus the low bit;
    // 38347920 (0x2492490) is the all-unchanged pattern.
    if ((dirty and 0x2492491) == 38347920 && composer2.r()) {
        composer2.w()
    } else {
        val emptyMarker = G0.k_2.a_2.a
        G0.B_2.a(B0.s0_2.a_5.b(0.54f), ComposableSingletons.shopImageSectionContent, composer2, 56)
        val emptyModifier = Modifier
        // Only the bottom padding (24) is set; 7 marks start, top and end as defaults.
        val rowModifier = androidx.compose.foundation.layout.g_2.j(emptyModifier, 0.0f, 0.0f, 0.0f, 24f, 7)
        val rowPolicy = l0.B0_2.b(l0.d_2.a, S0.c_2.a_2.j, composer2, 0)
        val keyHash = composer2.P
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, rowModifier)
        val constructor = r1.g_2.a_2.b_4
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        val setMeasurePolicy = r1.g_2.a_2.f
        G0.M1_2.a(composer2, rowPolicy, setMeasurePolicy)
        val setLocalMap = r1.g_2.a_2.e_4
        G0.M1_2.a(composer2, localMap, setLocalMap)
        val setKeyHash = r1.g_2.a_2.g
        if (composer2.O || composer2.f() != keyHash) {
            c0.c_2.a(keyHash, composer2, keyHash, setKeyHash)
        }
        val setModifier = r1.g_2.a_2.d_4
        G0.M1_2.a(composer2, materialized, setModifier)
        val centerAlignment = S0.c_2.a_2.e
        val avatarSize = 96f
        // A 96-wide square clipped with a 48 corner radius, which is half the side, so the avatar
        // is a circle.
        val avatarModifier = W0.g_2.a(
            androidx.compose.foundation.layout.i_2.m(emptyModifier, avatarSize),
            s0.f_2.a(48f)
        )
        composer2.K(-1165616029)
        var interaction = composer2.f()
        // The interaction source is created once and then kept, so ripple and press state survive
        // recomposition.
        if (interaction === emptyMarker) {
            interaction = k0.o_2()
            composer2.C(interaction)
        }
        val interactionSource = interaction as k0.n_2
        composer2.T(false)
        val ripple = B0.w2_2.b(0.0f, 6, true)
        composer2.K(-1165611947)
        val onPickClickChanged = (dirty and 0x70) == 32
        var rememberedClick = composer2.f()
        if (onPickClickChanged || rememberedClick === emptyMarker) {
            rememberedClick = ShopImagePickLambda(onPickClick)
            composer2.C(rememberedClick)
        }
        val onPickLambda = rememberedClick as () -> Unit
        composer2.T(false)
        val clickableAvatar = androidx.compose.foundation.b_2.b(
            avatarModifier,
            interactionSource,
            ripple,
            false,
            null,
            onPickLambda,
            28
        )
        val boxPolicy = l0.j_2.e(centerAlignment, false)
        val boxKeyHash = composer2.P
        val boxLocalMap = composer2.P()
        val boxMaterialized = androidx.compose.ui.c_2.c(composer2, clickableAvatar)
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        G0.M1_2.a(composer2, boxPolicy, setMeasurePolicy)
        G0.M1_2.a(composer2, boxLocalMap, setLocalMap)
        if (composer2.O || composer2.f() != boxKeyHash) {
            c0.c_2.a(boxKeyHash, composer2, boxKeyHash, setKeyHash)
        }
        G0.M1_2.a(composer2, boxMaterialized, setModifier)
        val requestBuilder = Z3.g_2.a_2(composer2.I(LocalContext) as Context)
        requestBuilder.c = profileImage
        // The same drawable is used as placeholder and as error image, so a missing or failing
        // profileImage shows the same fallback.
        requestBuilder.o = 2131231063
        requestBuilder.p = 2131231063
        // A single transformation is applied to the loaded image.
        requestBuilder.g = e4.b_2.a(arrayOf<c4.b_2>(c4.a_2()).toList())
        requestBuilder.b(true)
        val request = requestBuilder.a()
        val crop = p1.j_2.a_2.a
        P3.x_2.b(
            request,
            "",
            androidx.compose.foundation.layout.i_2.m(emptyModifier, avatarSize),
            crop,
            composer2,
            1573296,
            4024
        )
        val badgeText = w1.g_2.a(2131951990, composer2)
        val badgeTextColor = AppColors.badgeText
        B0.i4_2.b(
            badgeText,
            androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.a_2.b(
                    W0.g_2.a(emptyModifier, s0.f_2.a(20f)),
                    AppColors.badgeBackground,
                    Z0.Q0_2.a
                ),
                12f,
                8f
            ),
            badgeTextColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            L1.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer2,
            0,
            0,
            130552
        )
        composer2.T(true)
        l0.G0_2.a(composer2, androidx.compose.foundation.layout.g_2.h(emptyModifier, 16f, 0.0f, 2))
        // The first field is limited to 20 characters and shows title, with subtitle as the error
        // line; a null is shown as "".
        val firstLabel = w1.g_2.a(2131952004, composer2)
        val firstValue = title ?: ""
        val firstHint = w1.g_2.a(2131952003, composer2)
        val firstError = subtitle ?: ""
        val centerVertically = S0.c_2.a_2.k
        val verticalAlign = VerticalAlignElement(centerVertically)
        composer2.K(-1165562168)
        // 0x70000 isolates onValueChange's slot (bits 17-19); 131072 is its "changed" pattern.
        val onValueChangeChanged = (dirty and 0x70000) == 131072
        var rememberedChange = composer2.f()
        if (onValueChangeChanged || rememberedChange === emptyMarker) {
            rememberedChange = ShopImageValueChangeLambda(onValueChange)
            composer2.C(rememberedChange)
        }
        val onValueChangeLambda = rememberedChange as (String) -> Unit
        composer2.T(false)
        LabeledTextField(
            firstValue,
            onValueChangeLambda,
            firstLabel,
            firstHint,
            firstError,
            20,
            verticalAlign,
            "",
            null,
            true,
            composer2,
            818085888,
            256
        )
        composer2.T(true)
        // The second field allows up to 1000 characters and spans multiple lines, because
        // enabled=false gives maxLines = Int.MAX_VALUE in LabeledTextField.
        LabeledTextField(
            hint ?: "",
            onAction,
            w1.g_2.a(2131951988, composer2),
            w1.g_2.a(2131951987, composer2),
            label ?: "",
            1000,
            null,
            "",
            null,
            false,
            composer2,
            ((dirty shr 21) and 0x70) or 0x30c30000,
            320
        )
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = ShopImageSectionUpdate(
            index,
            profileImage,
            title,
            subtitle,
            hint,
            label,
            onPickClick,
            onValueChange,
            onAction
        )
    }
}

fun ProfileImageSection(
    index: Int,
    composer: G0.k_2,
    profileImage: Any?,
    title: String?,
    subtitle: String?,
    hint: String?,
    label: String?,
    onPickClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onAction: (String) -> Unit,
) {
    val composer2 = composer.o(-710803244)
    // The slot layout matches ShopImageSection, except that profileImage and onPickClick are
    // swapped: profileImage is in bits 4-6 and onPickClick in bits 7-9.
    var dirty = if ((index and 0x30) == 0) (if (composer2.k(profileImage)) 32 else 16) or index else index
    if ((index and 0x180) == 0) {
        dirty = dirty or (if (composer2.k(onPickClick)) 256 else 128)
    }
    if ((index and 0xc00) == 0) {
        dirty = dirty or (if (composer2.J(title)) 2048 else 1024)
    }
    if ((index and 0x6000) == 0) {
        dirty = dirty or (if (composer2.J(subtitle)) 16384 else 8192)
    }
    if ((0x30000 and index) == 0) {
        dirty = dirty or (if (composer2.k(onValueChange)) 131072 else 65536)
    }
    if ((0x180000 and index) == 0) {
        dirty = dirty or (if (composer2.J(hint)) 1048576 else 524288)
    }
    if ((0xc00000 and index) == 0) {
        dirty = dirty or (if (composer2.J(label)) 8388608 else 4194304)
    }
    if ((0x6000000 and index) == 0) {
        dirty = dirty or (if (composer2.k(onAction)) 67108864 else 33554432)
    }
    if ((0x2492491 and dirty) == 38347920 && composer2.r()) {
        composer2.w()
    } else {
        val emptyMarker = G0.k_2.a_2.a
        G0.B_2.a(B0.s0_2.a_5.b(0.54f), ComposableSingletons.profileImageSectionContent, composer2, 56)
        val emptyModifier = Modifier
        val coverModifier = androidx.compose.foundation.layout.g_2.j(emptyModifier, 0.0f, 0.0f, 0.0f, 24f, 7)
        composer2.K(-1433656054)
        // onPickClick lives in bits 7-9 here, so it is checked with 0x380 and 256, not with the
        // 0x70/32 used in ShopImageSection.
        val onPickClickChanged = (dirty and 0x380) == 256
        var rememberedClick = composer2.f()
        if (onPickClickChanged || rememberedClick === emptyMarker) {
            rememberedClick = ProfileImagePickLambda(onPickClick)
            composer2.C(rememberedClick)
        }
        val onPickLambda = rememberedClick as () -> Unit
        composer2.T(false)
        val clickableCover = androidx.compose.foundation.b_2.c(coverModifier, false, null, null, onPickLambda, 7)
        val boxPolicy = l0.j_2.e(S0.c_2.a_2.a, false)
        val keyHash = composer2.P
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, clickableCover)
        val constructor = r1.g_2.a_2.b_4
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        G0.M1_2.a(composer2, boxPolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composer2, localMap, r1.g_2.a_2.e_4)
        val setKeyHash = r1.g_2.a_2.g
        if (composer2.O || composer2.f() != keyHash) {
            c0.c_2.a(keyHash, composer2, keyHash, setKeyHash)
        }
        G0.M1_2.a(composer2, materialized, r1.g_2.a_2.d_4)
        val boxScope = androidx.compose.foundation.layout.d_2.a
        val requestBuilder = Z3.g_2.a_2(composer2.I(LocalContext) as Context)
        requestBuilder.c = profileImage
        requestBuilder.o = 2131230853
        requestBuilder.p = 2131230853
        requestBuilder.b(true)
        val request = requestBuilder.a()
        val crop = p1.j_2.a_2.c
        P3.x_2.b(
            request,
            "",
            androidx.compose.foundation.layout.c_2.a(emptyModifier, 1.0f),
            crop,
            composer2,
            1573296,
            4024
        )
        val badgeText = w1.g_2.a(2131951991, composer2)
        val badgeTextColor = Z0.n0_2.c
        val badgeModifier = androidx.compose.foundation.a_2.b(
            W0.g_2.a(emptyModifier, s0.f_2.a(20f)),
            AppColors.badgeBackground,
            Z0.Q0_2.a
        )
        val spacing = 16f
        B0.i4_2.b(
            badgeText,
            boxScope.a(androidx.compose.foundation.layout.g_2.g(badgeModifier, spacing, 8f), S0.c_2.a_2.e),
            badgeTextColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer2,
            384,
            0,
            131064
        )
        composer2.T(true)
        val nameLabel = w1.g_2.a(2131952012, composer2)
        val nameValue = title ?: ""
        val nameHint = w1.g_2.a(2131952011, composer2)
        val nameError = subtitle ?: ""
        composer2.K(-1433615648)
        val onValueChangeChanged = (dirty and 0x70000) == 131072
        var rememberedChange = composer2.f()
        if (onValueChangeChanged || rememberedChange === emptyMarker) {
            rememberedChange = { text: String -> onValueChange(text) }
            composer2.C(rememberedChange)
        }
        val onValueChangeLambda = rememberedChange as (String) -> Unit
        composer2.T(false)
        LabeledTextField(
            nameValue,
            onValueChangeLambda,
            nameLabel,
            nameHint,
            nameError,
            40,
            null,
            "",
            null,
            true,
            composer2,
            818085888,
            320
        )
        l0.G0_2.a(composer2, androidx.compose.foundation.layout.g_2.j(emptyModifier, 0.0f, 0.0f, 0.0f, spacing, 7))
        val aliasLabel = w1.g_2.a(2131952009, composer2)
        val aliasPrefix = w1.g_2.a(2131952010, composer2)
        LabeledTextField(
            hint ?: "",
            onAction,
            aliasLabel,
            w1.g_2.a(2131952008, composer2),
            label ?: "",
            15,
            null,
            aliasPrefix,
            null,
            true,
            composer2,
            ((dirty shr 21) and 0x70) or 0x30030000,
            320
        )
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = ProfileImageSectionUpdate(
            index,
            profileImage,
            title,
            subtitle,
            hint,
            label,
            onPickClick,
            onValueChange,
            onAction
        )
    }
}

fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    placeholder: String,
    maxLength: Int,
    modifier: Modifier?,
    contentDescription: String,
    style: t0.K0_2?,
    enabled: Boolean,
    composer: G0.k_2,
    flags: Int,
    defaults: Int,
) {
    val composer2 = composer.o(-513589375)
    var dirty = if ((flags and 6) == 0) (if (composer2.J(value)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer2.k(onValueChange)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer2.J(label)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer2.J(hint)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composer2.J(placeholder)) 16384 else 8192)
    }
    if ((0x30000 and flags) == 0) {
        dirty = dirty or (if (composer2.h(maxLength)) 131072 else 65536)
    }
    // Bit 0x40 of defaults means the caller left modifier out; its slot is then marked as static
    // (0x180000) and Modifier is used instead.
    val modifierDefault = defaults and 0x40
    var modifierToUse = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (composer2.J(modifier)) 1048576 else 524288)
    }
    if ((0xc00000 and flags) == 0) {
        dirty = dirty or (if (composer2.J(contentDescription)) 8388608 else 4194304)
    }
    // Slot 9, for style, is always marked as static, because the body ignores style and always
    // uses t0.K0_2.g.
    dirty = dirty or 0x6000000
    if ((0x30000000 and flags) == 0) {
        dirty = dirty or (if (composer2.c(enabled)) 536870912 else 268435456)
    }
    val keyboardOptions: t0.K0_2?
    if ((dirty and 0x12492493) == 306783378 && composer2.r()) {
        composer2.w()
        // While skipping, the previous style is kept so the update lambda re-invokes the function
        // with the caller's value.
        keyboardOptions = style
    } else {
        if (modifierDefault != 0) {
            modifierToUse = Modifier
        }
        keyboardOptions = t0.K0_2.g
        val paddedModifier = androidx.compose.foundation.layout.g_2.h(modifierToUse, 4f, 0.0f, 2)
        val columnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer2, 0)
        val keyHash = composer2.P
        val localMap = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, paddedModifier)
        val constructor = r1.g_2.a_2.b_4
        composer2.q()
        if (composer2.O) {
            composer2.u(constructor)
        } else {
            composer2.A()
        }
        G0.M1_2.a(composer2, columnPolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composer2, localMap, r1.g_2.a_2.e_4)
        val setKeyHash = r1.g_2.a_2.g
        if (composer2.O || composer2.f() != keyHash) {
            c0.c_2.a(keyHash, composer2, keyHash, setKeyHash)
        }
        G0.M1_2.a(composer2, materialized, r1.g_2.a_2.d_4)
        val textStyle = TextStyles.textFieldStyle(composer2.I(B0.i4_2.a_5) as A1.P_2)
        val colors = AppTextFieldKt.appTextFieldColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 16383)
        val filledTextColor = colors.d(true, composer2)
        val emptyTextColor = colors.c(true, composer2)
        composer2.K(-2005488034)
        var interaction = composer2.f()
        if (interaction === G0.k_2.a_2.a) {
            interaction = k0.o_2()
            composer2.C(interaction)
        }
        val interactionSource = interaction as k0.n_2
        var hasError = false
        composer2.T(false)
        // A non-empty placeholder is treated as an error message: it turns on error colors and is
        // shown in red below the field.
        if (placeholder.length > 0) {
            hasError = true
        }
        val inputStyle = A1.P_2.a(
            textStyle,
            if (value.length > 0) (filledTextColor.value as Z0.n0_2).a else (emptyTextColor.value as Z0.n0_2).a,
            0L,
            null,
            null,
            0L,
            0L,
            null,
            0,
            0L,
            null,
            null,
            16777214
        )
        // enabled chooses between single-line (true) and unlimited lines (false); it is also
        // passed as the text field's own enabled flag.
        val maxLines = if (enabled) 1 else Int.MAX_VALUE
        // A non-empty contentDescription is used as a visible prefix through
        // PrefixVisualTransformation, and not as an accessibility label.
        val visualTransformation = if (contentDescription.length > 0) {
            PrefixVisualTransformation(contentDescription, hint)
        } else {
            G1.Z_2.a_2.a
        }
        val cursorBrush = Z0.Y0_2((colors.a(hasError, composer2).value as Z0.n0_2).a)
        val isError = hasError
        t0.g_2.b(
            value,
            onValueChange,
            null,
            true,
            false,
            inputStyle,
            keyboardOptions,
            null,
            enabled,
            maxLines,
            0,
            visualTransformation,
            null,
            interactionSource,
            cursorBrush,
            O0.b_2.b(-422919570, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                    val innerTextField = p1 as Function2<G0.k_2, Int, Unit>
                    val composer3 = p2 as G0.k_2
                    var changed = (p3 as Number).toInt()
                    if ((changed and 6) == 0) {
                        changed = changed or (if (composer3.k(innerTextField)) 4 else 2)
                    }
                    if ((changed and 0x13) == 18 && composer3.r()) {
                        composer3.w()
                    } else {
                        val emptyModifier = Modifier
                        val innerColumnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer3, 0)
                        val innerKeyHash = composer3.D()
                        val innerLocalMap = composer3.z()
                        val innerMaterialized = androidx.compose.ui.c_2.c(composer3, emptyModifier)
                        val innerConstructor = r1.g_2.a_2.b_4
                        // Emitting a node requires an applier; without one the call below fails.
                        if (composer3.t() == null) {
                            G0.i_2.b()
                        }
                        composer3.q()
                        if (composer3.l()) {
                            composer3.u(innerConstructor)
                        } else {
                            composer3.A()
                        }
                        val setMeasurePolicy = r1.g_2.a_2.f
                        G0.M1_2.a(composer3, innerColumnPolicy, setMeasurePolicy)
                        val setLocalMap = r1.g_2.a_2.e_4
                        G0.M1_2.a(composer3, innerLocalMap, setLocalMap)
                        val innerSetKeyHash = r1.g_2.a_2.g
                        if (composer3.l() || composer3.f() != innerKeyHash) {
                            c0.f0_2.a(innerKeyHash, composer3, innerKeyHash, innerSetKeyHash)
                        }
                        val setModifier = r1.g_2.a_2.d_4
                        G0.M1_2.a(composer3, innerMaterialized, setModifier)
                        val noTransformation = G1.Z_2.a_2.a
                        val labelContent = O0.b_2.b(-351601335, LabeledTextFieldLabel(label), composer3)
                        composer3.K(-1326635967)
                        // The hint is only shown when no prefix is set.
                        val placeholderContent = if (contentDescription.length == 0) {
                            O0.b_2.b(-1420493011, LabeledTextFieldPlaceholder(hint), composer3)
                        } else {
                            null
                        }
                        composer3.B()
                        val defaultHeight = B0.g4_2.a
                        val fullWidth = androidx.compose.foundation.layout.i_2.e(emptyModifier, 1.0f)
                        val decoratedModifier = androidx.compose.foundation.layout.g_2.j(
                            B0.g4_2.a(fullWidth, true, isError, interactionSource, colors),
                            0.0f,
                            0.0f,
                            0.0f,
                            3f,
                            7
                        )
                        val text = value
                        AppTextFieldKt.AppTextFieldDecorationBox(
                            text,
                            innerTextField,
                            noTransformation,
                            true,
                            isError,
                            labelContent,
                            placeholderContent,
                            textStyle,
                            interactionSource,
                            colors,
                            decoratedModifier,
                            null,
                            composer3,
                            ((changed shl 3) and 0x70) or 0x6030d80,
                            0,
                            2048
                        )
                        val rowArrangement = l0.d_2.b
                        val rowModifier = androidx.compose.foundation.layout.g_2.j(
                            androidx.compose.foundation.layout.i_2.e(emptyModifier, 1.0f),
                            0.0f,
                            10f,
                            0.0f,
                            4f,
                            5
                        )
                        val rowPolicy = l0.B0_2.b(rowArrangement, S0.c_2.a_2.j, composer3, 6)
                        val rowKeyHash = composer3.D()
                        val rowLocalMap = composer3.z()
                        val rowMaterialized = androidx.compose.ui.c_2.c(composer3, rowModifier)
                        if (composer3.t() == null) {
                            G0.i_2.b()
                        }
                        composer3.q()
                        if (composer3.l()) {
                            composer3.u(innerConstructor)
                        } else {
                            composer3.A()
                        }
                        G0.M1_2.a(composer3, rowPolicy, setMeasurePolicy)
                        G0.M1_2.a(composer3, rowLocalMap, setLocalMap)
                        if (composer3.l() || composer3.f() != rowKeyHash) {
                            c0.f0_2.a(rowKeyHash, composer3, rowKeyHash, innerSetKeyHash)
                        }
                        G0.M1_2.a(composer3, rowMaterialized, setModifier)
                        val rowScope = l0.E0_2.a
                        composer3.K(1445120927)
                        // The error text takes the remaining width (weight 1, fill) so the counter
                        // stays pushed to the end of the row.
                        if (isError) {
                            val errorColor = AppColors.error
                            val captionSize = FontSizes.caption
                            val weightedModifier = rowScope.a(emptyModifier, 1.0f, true)
                            B0.i4_2.b(
                                placeholder,
                                weightedModifier,
                                errorColor,
                                captionSize,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer3,
                                0,
                                0,
                                131056
                            )
                        }
                        composer3.B()
                        val counterColor = colors.b(true, isError, interactionSource, composer3, 390)
                        // Character counter, e.g. "12 / 20".
                        B0.i4_2.b(
                            String.format("\u3000%d / %d", text.length, maxLength),
                            null,
                            (counterColor.value as Z0.n0_2).a,
                            FontSizes.caption,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer3,
                            0,
                            0,
                            131058
                        )
                        // The two ends close the row, then the column opened inside the decoration
                        // box.
                        composer3.H()
                        composer3.H()
                    }
                    return Unit
                }
            }, composer2),
            composer2,
            (dirty and 0xe) or 0x6c00 or (dirty and 0x70) or ((dirty shr 6) and 0x380000) or ((dirty shr 3) and 0xe000000),
            199680,
            5252
        )
        composer2.T(true)
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = LabeledTextFieldUpdate(
            value,
            onValueChange,
            label,
            hint,
            placeholder,
            maxLength,
            modifierToUse,
            contentDescription,
            keyboardOptions,
            enabled,
            flags,
            defaults
        )
    }
}
