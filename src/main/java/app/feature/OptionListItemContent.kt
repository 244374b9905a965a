/*
 * Draws the option at the given index with OptionRow, marking it selected when it equals
 * state.filterKey. Its click action is an OptionClickAction that calls onOptionClick with that
 * option. That action comes from f(), and a new one is built and given to composer.C only when
 * changed2 is true or f() returned k_2.a_2.a.
 */
package app.feature

import G0.k_2
import m0.c_2

class OptionListItemContent(
    private val options: List<String>,
    private val state: SingleSelectState,
    private val onOptionClick: (String) -> Unit,
) : (c_2, Int, k_2, Int) -> Unit {

    override fun invoke(
        lazyItemScope: c_2,
        index: Int,
        composer: k_2,
        flags: Int,
    ) {
        var changed = flags
        if (flags and 6 == 0) {
            changed = flags or if (composer.J(lazyItemScope)) 4 else 2
        }
        if (flags and 48 == 0) {
            changed = changed or if (composer.h(index)) 32 else 16
        }
        // Returns early only when bits 1, 2, 16 and 128 of changed read exactly 146 and r() is
        // true; with flags 0, changed never gets bit 128, so it never returns here.
        if (changed and 147 == 146 && composer.r()) {
            composer.w()
            return
        }
        val option = options[index]
        composer.K(-994741751)
        val isSelected = option == state.filterKey
        composer.K(1769030889)
        val onClick = onOptionClick
        val changed2 = composer.J(onClick) or composer.J(option)
        var cached = composer.f()
        if (changed2 || cached == k_2.a_2.a) {
            cached = OptionClickAction(option, onClick)
            composer.C(cached)
        }
        val click = cached as () -> Unit
        composer.B()
        OptionRow(0, composer, null, option, click, isSelected)
        composer.B()
    }
}
