/*
 * Builds a search field on clearableTextField whose clear control shows only while the field is
 * focused and its text is non-empty. Each argument is checked through restartComposer and folded
 * into dirty bits, which decide between calling w() and composing. When composing, the passed
 * source and focus are normally swapped for a remembered k0.o_2 and the focus state read from it.
 * SearchBarRestartLambda is then registered with the values actually in use.
 */
package app.ui.compose2

import G0.Q0_2
import app.ui.ClearableTextFieldKt

fun SearchBar(
    value: G1.K_2,
    onValueChange: (G1.K_2) -> Unit,
    onClear: () -> Unit,
    onKeyboardAction: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    interactionSource: k0.n_2,
    focused: Boolean,
    composer: G0.k_2,
    changed: Int,
) {
    val restartComposer = composer.o(-1155615904)
    // Each two-bit field takes the higher value when J or k returns true and the lower value
    // otherwise. With changed 0 and every check false, dirty ends as 2 | 16 | 128 | 1024 | 8192 =
    // 9362.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.J(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.k(onValueChange)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.k(onClear)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.k(onKeyboardAction)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.J(modifier)) 16384 else 8192
    }
    var dirtyWithDefaults = 0x30000 or dirty
    if ((0x180000 and changed) == 0) {
        dirtyWithDefaults = 0xb0000 or dirty
    }
    val currentSource: k0.n_2
    var isFocused = focused
    if ((0x92493 and dirtyWithDefaults) == 599186 && restartComposer.r()) {
        restartComposer.w()
        currentSource = interactionSource
    } else {
        restartComposer.p0()
        val finalDirty: Int
        // When the lowest bit of changed is set and a0() is false, the passed source and focus are
        // kept. Every other case uses the remembered source.
        if ((changed and 1) != 0 && !restartComposer.a0()) {
            restartComposer.w()
            currentSource = interactionSource
            finalDirty = dirtyWithDefaults and 0x380000.inv()
        } else {
            // Remembered interaction source whose focus state drives the clear button.
            restartComposer.K(1607888078)
            var remembered = restartComposer.f()
            // A new source is built and stored through C only when f() returns the G0.k_2.a_2.a
            // marker.
            if (remembered === G0.k_2.a_2.a) {
                remembered = k0.o_2()
                restartComposer.C(remembered)
            }
            currentSource = remembered as k0.n_2
            restartComposer.T(false)
            isFocused = k0.i_2.a(
                currentSource,
                restartComposer,
                dirtyWithDefaults shr 15 and 0xe,
            ).value as Boolean
            finalDirty = dirtyWithDefaults and 0x380000.inv()
        }
        restartComposer.U()
        val content = O0.b_2.b(
            -214835160,
            SearchBarLambda(value, onValueChange, onKeyboardAction, currentSource, isFocused),
            restartComposer,
        )
        val isClearVisible = isFocused && value.a_5.a.length > 0
        // Continuing the 9362 example, finalDirty is 205970 once 0x380000 is cleared. Shifting
        // gives 25746, so the flags passed become 16 | 6 | 1024 = 1046.
        val shifted = finalDirty shr 3
        ClearableTextFieldKt.clearableTextField(
            shifted and 0x70 or 6 or (shifted and 0x1c00),
            16,
            restartComposer,
            content,
            modifier,
            onClear,
            isClearVisible,
            false,
        )
    }
    val scope: Q0_2? = restartComposer.V()
    if (scope != null) {
        // Re-runs this function when the restart scope is recomposed.
        scope.d = SearchBarRestartLambda(
            value,
            onValueChange,
            onClear,
            onKeyboardAction,
            modifier,
            currentSource,
            isFocused,
            changed,
        )
    }
}
