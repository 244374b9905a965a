/*
 * Two-argument function that re-runs ProfileComponents.ProfileUserCard with the nine values it
 * captured at construction: title, subtitle, badge, icon, flags, enabled state, click callback,
 * modifier and changed mask. The boxed invoke casts the Composer and unboxes the int, then calls
 * the typed overload, which drops that int.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileBadgeUpdater implements Function2 {
    public final int $$changed;
    /**
     * Boxed, so it may hold null, unlike the primitive flags and enabled fields.
     */
    public final Integer $badge;
    public final boolean $enabled;
    public final int $flags;
    public final LoadState2 $icon;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final String $subtitle;
    public final String $title;

    public ProfileBadgeUpdater(String title, String subtitle, Integer badge, LoadState2 icon, int flags, boolean enabled, Function1 onClick, Modifier modifier, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$badge = badge;
        this.$icon = icon;
        this.$flags = flags;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    /**
     * Example: a stored changed mask of 6 becomes 7 after the OR, before updateChangedFlags sees
     * it.
     */
    public final void invoke(Composer composer, int changed) {
        // The stored changed mask with bit 1 set; the default mask is 0, as every argument is given.
        ProfileComponents.ProfileUserCard(this.$title, this.$subtitle, this.$badge, this.$icon, this.$flags, this.$enabled, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }
}
