/*
 * Re-runs ViewUtils.SearchResultItem with four Strings, a click callback, a modifier, an O0.a_2
 * value and a changed mask captured at construction. Each invoke with a Composer repeats the call
 * in that order.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#SearchResultItem} を再コンポーズするブロック。
 */
public final class TextContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String value;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final O0.a_2 textStyle;
    /**
     * The original mask. invoke uses it instead of its own Integer argument.
     */
    public final int changedFlags;

    public TextContentUpdater(
            String title,
            String subtitle,
            String hint,
            String value,
            Function0<Unit> onClick,
            androidx.compose.ui.d_2 modifier,
            O0.a_2 textStyle,
            int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the item to run. For example, 14 becomes 15 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // title, subtitle, hint and value are all Strings, so any swap still compiles and shows
        // text in the wrong slot.
        ViewUtils.SearchResultItem(
                title, subtitle, hint, value, onClick, modifier, textStyle, composer, flags);
        return Unit.INSTANCE;
    }
}
