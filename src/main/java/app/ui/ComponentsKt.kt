package app.ui

import androidx.compose.foundation.layout.WithAlignmentLineBlockElement
import app.theme.ListDimens

/**
 * Row with a checkbox as leading content; the whole card toggles the value, so the checkbox itself
 * needs no separate click handling.
 */
fun CheckboxRow(
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: androidx.compose.ui.d_2?,
    enabled: Boolean,
    text: O0.a_2,
    composer: G0.k_2,
    changed: Int,
    defaultMask: Int,
) {
    val composerImpl = composer.o(1535138638)
    // Each parameter owns a bit group in the changed mask; when the caller left a group at zero,
    // the composer compares the value here and marks it as changed (4) or unchanged (2).
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.c(checked)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(onCheckedChange)) 32 else 16)
    }
    // Bit 4 of defaultMask means the modifier argument was omitted; its group is then marked as
    // static so it never forces recomposition.
    val modifierDefault = defaultMask and 4
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.J(modifier)) 256 else 128)
    }
    val enabledDefault = defaultMask and 8
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.k(text)) 16384 else 8192)
    }
    // Skip when none of the arguments changed
    if ((dirty and 0x2493) == 9362 && composerImpl.r()) {
        composerImpl.w()
    } else {
        if (modifierDefault != 0) {
            modifierValue = androidx.compose.ui.d_2.a_2.a
        }
        if (enabledDefault != 0) {
            enabledValue = true
        }
        // Role 1 is passed with the toggle semantics; CheckboxRowDefault passes 2, so the two rows
        // differ in their accessibility role.
        val role = y1.i_2(1)
        ContentCard(
            androidx.compose.ui.c_2.a(modifierValue, s1.e1_2.a_5, r0.d_2(checked, enabledValue, role, onCheckedChange)),
            O0.b_2.b(1501168618, CheckboxRowLeadingContent(checked, enabledValue), composerImpl),
            null,
            enabledValue,
            text,
            composerImpl,
            (dirty and 0x1c00) or 0x30 or (dirty and 0xe000),
            4,
        )
    }
    // The restart scope reruns this function with the same arguments when only its own state is
    // invalidated.
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = CheckboxRowRestart(checked, onCheckedChange, modifierValue, enabledValue, text, changed, defaultMask)
    }
}

/**
 * Full-width row of at least 48 height with leading content, text and trailing content spaced 16
 * apart.
 */
fun ContentCard(
    modifier: androidx.compose.ui.d_2?,
    leading: Function3<*, *, *, *>?,
    trailing: Function3<*, *, *, *>?,
    enabled: Boolean,
    text: O0.a_2,
    composer: G0.k_2,
    changed: Int,
    defaultMask: Int,
) {
    val composerImpl = composer.o(-671109799)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val leadingDefault = defaultMask and 2
    var leadingValue = leading
    if (leadingDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(leading)) 32 else 16)
    }
    val trailingDefault = defaultMask and 4
    var trailingValue = trailing
    if (trailingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.k(trailing)) 256 else 128)
    }
    val enabledDefault = defaultMask and 8
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.c(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.k(text)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composerImpl.r()) {
        composerImpl.w()
    } else {
        if (leadingDefault != 0) {
            leadingValue = null
        }
        if (trailingDefault != 0) {
            trailingValue = null
        }
        if (enabledDefault != 0) {
            enabledValue = true
        }
        val rowModifier = androidx.compose.foundation.layout.g_2.g(
            androidx.compose.foundation.layout.i_2.i(
                androidx.compose.foundation.layout.i_2.e(modifier, 1.0f), 48f, 0.0f, 2),
            ListDimens.horizontalPadding(composerImpl), 10)
        // Horizontal arrangement with 16 spacing and vertical centring; 54 marks both arguments as
        // static.
        val rowMeasurePolicy = l0.B0_2.b(l0.d_2.g(16f), S0.c_2.a_2.k, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = androidx.compose.ui.c_2.c(composerImpl, rowModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        composerImpl.q()
        // While inserting, a new layout node is created; otherwise the existing node is reused and
        // only the changed properties are set below.
        if (composerImpl.O) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.A()
        }
        G0.M1_2.a(composerImpl, rowMeasurePolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composerImpl, localMap, r1.g_2.a_2.e_4)
        val setCompositeKeyHash = r1.g_2.a_2.g
        // The key hash is rewritten only on insert or when it differs, which avoids needless node
        // updates.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            c0.c_2.a(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        G0.M1_2.a(composerImpl, materializedModifier, r1.g_2.a_2.d_4)
        // Disabled rows are drawn with a lower content alpha
        G0.B_2.a(
            B0.s0_2.a_5.b(if (enabledValue) 0.87f else 0.38f),
            O0.b_2.b(-1895633995, TitleSurfaceProvider1(leadingValue, trailingValue, text), composerImpl),
            composerImpl,
            56,
        )
        // Closes the node opened by q() above; omitting it unbalances the composer's group stack.
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = ContentCardRestart(modifier, leadingValue, trailingValue, enabledValue, text, changed, defaultMask)
    }
}

/**
 * The modifier parameter is ignored here: the default modifier is always used and the modifier
 * group is forced to static (0x180).
 */
fun CheckboxRowDefault(
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: androidx.compose.ui.d_2?,
    enabled: Boolean,
    text: O0.a_2,
    composer: G0.k_2,
    changed: Int,
    defaultMask: Int,
) {
    val composerImpl = composer.o(1643376735)
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.c(checked)) 4 else 2) or changed
    } else {
        changed
    }.let {
        if ((changed and 0x30) == 0) it or (if (composerImpl.k(onCheckedChange)) 32 else 16) else it
    }
    var dirtyWithModifier = dirty or 0x180
    val enabledDefault = defaultMask and 8
    if (enabledDefault != 0) {
        // 0xd80 sets both the modifier and enabled groups as static in one step when enabled is
        // defaulted.
        dirtyWithModifier = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        dirtyWithModifier = dirtyWithModifier or (if (composerImpl.c(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirtyWithModifier = dirtyWithModifier or (if (composerImpl.k(text)) 16384 else 8192)
    }
    var modifierValue: androidx.compose.ui.d_2?
    var enabledValue = enabled
    if ((dirtyWithModifier and 0x2493) == 9362 && composerImpl.r()) {
        composerImpl.w()
        modifierValue = modifier
    } else {
        val defaultModifier = androidx.compose.ui.d_2.a_2.a
        enabledValue = if (enabledDefault != 0) true else enabled
        val role = y1.i_2(2)
        ContentCard(
            androidx.compose.ui.c_2.a(defaultModifier, s1.e1_2.a_5, r0.d_2(checked, enabledValue, role, onCheckedChange)),
            null,
            O0.b_2.b(-1956622332, CheckboxRowDefaultTrailingContent(checked, enabledValue), composerImpl),
            enabledValue,
            text,
            composerImpl,
            (dirtyWithModifier and 0x1c00) or 0x180 or (dirtyWithModifier and 0xe000),
            2,
        )
        modifierValue = defaultModifier
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = CheckboxRowDefaultRestart(checked, onCheckedChange, modifierValue, enabledValue, text, changed, defaultMask)
    }
}

/**
 * Section title drawn at 0.54 content alpha, full width, at least 48 high, padded and aligned by
 * the vertical alignment passed to the width wrapper.
 */
fun TitleText(
    title: String,
    modifier: androidx.compose.ui.d_2?,
    color: Long,
    fontSize: Long,
    style: A1.P_2?,
    contentPadding: l0.u0_2?,
    composer: G0.k_2,
    changed: Int,
    defaultMask: Int,
) {
    val composerImpl = composer.o(-905995549)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultMask and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.J(modifier)) 32 else 16)
    }
    val colorDefault = defaultMask and 4
    var colorValue = color
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(color)) 256 else 128)
    }
    // The fontSize group is always marked static, and so is the padding group (0x10000) when not
    // given by the caller, because both are always recomputed below.
    var dirtyWithStyle = dirty or 0xc00
    var styleValue = style
    if ((changed and 0x6000) == 0) {
        dirtyWithStyle = dirtyWithStyle or
            (if ((defaultMask and 0x10) == 0 && composerImpl.J(style)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirtyWithStyle = dirtyWithStyle or 0x10000
    }
    var fontSizeValue = fontSize
    var paddingValue = contentPadding
    // 0x12493 and 74898 extend the skip check to the sixth group.
    if ((dirtyWithStyle and 0x12493) == 74898 && composerImpl.r()) {
        composerImpl.w()
    } else {
        composerImpl.p0()
        // With bit 1 set and no default arguments pending, the previous defaults are kept instead
        // of being recomputed.
        if ((changed and 1) != 0 && !composerImpl.a0()) {
            composerImpl.w()
        } else {
            if (modifierDefault != 0) {
                modifierValue = androidx.compose.ui.d_2.a_2.a
            }
            if (colorDefault != 0) {
                colorValue = Z0.n0_2.g
            }
            // fontSize is overwritten on every run, so a caller's value is never used.
            fontSizeValue = M1.u_2.c
            if ((defaultMask and 0x10) != 0) {
                styleValue = (composerImpl.I(B0.s4_2.b) as B0.r4_2).h
            }
            val horizontalPadding = ListDimens.horizontalPadding(composerImpl)
            val verticalPadding = 16f
            // Padding is likewise always replaced: horizontal from ListDimens, 16 at top and
            // bottom.
            paddingValue = l0.v0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        composerImpl.U()
        val contentAlpha = B0.s0_2.a_5.b(0.54f)
        val textModifier = modifierValue
        val textPadding = paddingValue
        val textColor = colorValue
        val textFontSize = fontSizeValue
        val textStyle = styleValue
        G0.B_2.a(
            contentAlpha,
            O0.b_2.b(1616248739, { composerArg: Any?, changedArg: Any? ->
                val innerComposer = composerArg as G0.k_2
                // Low bits 3 == 2 means the lambda's inputs are unchanged, allowing a skip.
                if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.r()) {
                    innerComposer.w()
                } else {
                    val titleModifier = androidx.compose.foundation.layout.i_2.u(
                        androidx.compose.foundation.layout.g_2.e(
                            androidx.compose.foundation.layout.i_2.i(
                                androidx.compose.foundation.layout.i_2.e(textModifier, 1.0f), 48f, 0.0f, 2),
                            textPadding),
                        S0.c_2.a_2.d, 2)
                    B0.i4_2.b(title, titleModifier, textColor, textFontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, innerComposer, 0, 0, 65520)
                }
                Unit
            }, composerImpl),
            composerImpl,
            56,
        )
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = TitleTextRestart(title, modifierValue, colorValue, fontSizeValue, styleValue, paddingValue, changed, defaultMask)
    }
}

fun LabelledText(
    text: String,
    modifier: androidx.compose.ui.d_2?,
    leading: Function2<G0.k_2, Int, Unit>?,
    trailing: Function2<G0.k_2, Int, Unit>?,
    enabled: Boolean,
    composer: G0.k_2,
    changed: Int,
    defaultMask: Int,
) {
    val composerImpl = composer.o(69018564)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.J(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.J(modifier)) 32 else 16)
    }
    val leadingDefault = defaultMask and 4
    var leadingValue = leading
    if (leadingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.k(leading)) 256 else 128)
    }
    val trailingDefault = defaultMask and 8
    var trailingValue = trailing
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.k(trailing)) 2048 else 1024)
    }
    var enabledValue = enabled
    // The enabled group is forced to static before the skip test, so enabled never triggers
    // recomposition.
    if (((dirty or 0x6000) and 0x2493) == 9362 && composerImpl.r()) {
        composerImpl.w()
    } else {
        if (leadingDefault != 0) {
            leadingValue = null
        }
        if (trailingDefault != 0) {
            trailingValue = null
        }
        val heightModifier = androidx.compose.foundation.layout.i_2.i(
            androidx.compose.foundation.layout.i_2.e(modifier, 1.0f),
            ListDimens.listItemMinHeight(composerImpl), 0.0f, 2)
        val horizontalPadding = ListDimens.horizontalPadding(composerImpl)
        val verticalPadding = 16f
        val rowModifier = androidx.compose.foundation.layout.g_2.g(heightModifier, horizontalPadding, verticalPadding)
        // Row spacing reuses the 16 vertical padding value.
        val rowMeasurePolicy = l0.B0_2.b(l0.d_2.g(verticalPadding), S0.c_2.a_2.j, composerImpl, 6)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = androidx.compose.ui.c_2.c(composerImpl, rowModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.A()
        }
        G0.M1_2.a(composerImpl, rowMeasurePolicy, r1.g_2.a_2.f)
        G0.M1_2.a(composerImpl, localMap, r1.g_2.a_2.e_4)
        val setCompositeKeyHash = r1.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            c0.c_2.a(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        G0.M1_2.a(composerImpl, materializedModifier, r1.g_2.a_2.d_4)
        // Conditional group so the leading content can appear or vanish without disturbing slot
        // positions of later siblings.
        composerImpl.K(1146136160)
        if (leadingValue != null) {
            val leadingContent = leadingValue
            G0.B_2.a(
                B0.s0_2.a_5.b(0.54f),
                O0.b_2.b(129970533, { composerArg: Any?, changedArg: Any? ->
                    val innerComposer = composerArg as G0.k_2
                    if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.r()) {
                        innerComposer.w()
                    } else {
                        val sizeModifier = androidx.compose.foundation.layout.i_2.q(androidx.compose.ui.d_2.a_2.a, 40f)
                        innerComposer.K(-1529951573)
                        // Remember the alignment block across recompositions
                        var block = innerComposer.f()
                        // The empty sentinel means this is the first composition; the block is
                        // created once and stored in the slot.
                        if (block === G0.k_2.a_2.a) {
                            block = LeadingAlignmentBlock()
                            innerComposer.C(block)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val alignmentBlock = block as Function1<Any?, Int>
                        innerComposer.B()
                        // The block sets the alignment line used to place the 40-size leading box
                        // in the row.
                        val boxModifier = sizeModifier.U(WithAlignmentLineBlockElement(alignmentBlock))
                        val boxMeasurePolicy = l0.j_2.e(S0.c_2.a_2.a, false)
                        val boxKeyHash = innerComposer.D()
                        val boxLocalMap = innerComposer.z()
                        val boxMaterializedModifier = androidx.compose.ui.c_2.c(innerComposer, boxModifier)
                        val boxNodeFactory = r1.g_2.a_2.b_4
                        // Composing a node requires an applier; its absence is fatal.
                        if (innerComposer.t() == null) {
                            G0.i_2.b()
                            throw NullPointerException()
                        }
                        innerComposer.q()
                        if (innerComposer.l()) {
                            innerComposer.u(boxNodeFactory)
                        } else {
                            innerComposer.A()
                        }
                        G0.M1_2.a(innerComposer, boxMeasurePolicy, r1.g_2.a_2.f)
                        G0.M1_2.a(innerComposer, boxLocalMap, r1.g_2.a_2.e_4)
                        val setBoxKeyHash = r1.g_2.a_2.g
                        if (innerComposer.l() || innerComposer.f() != boxKeyHash) {
                            c0.f0_2.a(boxKeyHash, innerComposer, boxKeyHash, setBoxKeyHash)
                        }
                        G0.M1_2.a(innerComposer, boxMaterializedModifier, r1.g_2.a_2.d_4)
                        leadingContent.invoke(innerComposer, 0)
                        innerComposer.H()
                    }
                    Unit
                }, composerImpl),
                composerImpl,
                56,
            )
        }
        composerImpl.T(false)
        val trailingContent = trailingValue
        G0.B_2.a(
            B0.s0_2.a_5.b(0.87f),
            O0.b_2.b(-475889376, { composerArg: Any?, changedArg: Any? ->
                val innerComposer = composerArg as G0.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.r()) {
                    innerComposer.w()
                } else {
                    val rowScope = l0.E0_2.a
                    val textModifier = rowScope.c(rowScope.a(androidx.compose.ui.d_2.a_2.a, 1.0f, true))
                    B0.i4_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, innerComposer, 0, 0, 131068)
                    trailingContent?.invoke(innerComposer, 0)
                }
                Unit
            }, composerImpl),
            composerImpl,
            56,
        )
        // enabled is reset to true for the restart scope regardless of the argument.
        enabledValue = true
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = LabelledTextRestart(text, modifier, leadingValue, trailingValue, enabledValue, changed, defaultMask)
    }
}
