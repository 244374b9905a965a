/*
 * Composable content that redraws ListingComposables.ImageGrid for a saved item list, item-click
 * callback and modifier.
 */
package app.exhibit;

import java.util.List;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    /**
     * The list reference is kept, not copied, and passed to ImageGrid on every invoke.
     */
    public ItemListContent(List list, Function1 onItemClick, androidx.compose.ui.d_2 modifier, int flags) {
        this.items = list;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so flags 2 becomes 3; the composer argument
        // must be a Composer.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 listener = this.onItemClick;
        androidx.compose.ui.d_2 modifier = this.modifier;
        ListingComposables.ImageGrid(this.items, listener, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
