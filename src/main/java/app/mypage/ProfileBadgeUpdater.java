package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for UserProfileCard; it holds every argument needed to redraw the card.
 */
public final class ProfileBadgeUpdater implements Function2 {
    public final int $$changed;
    /**
     * The badge is a boxed Integer, so null can be passed through to the card.
     */
    public final Integer $badge;
    public final boolean $enabled;
    public final int $flags;
    public final LoadState2 $icon;
    public final d_2 $modifier;
    public final Function1 $onClick;
    public final String $subtitle;
    public final String $title;

    public ProfileBadgeUpdater(String title, String subtitle, Integer badge, LoadState2 icon, int flags, boolean enabled, Function1 onClick, d_2 modifier, int changed) {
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
        // Unboxing object1 throws if it is null; the unboxed value is then ignored.
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // There are no default flags here; the stored changed mask with bit 1 set is the only mask
        // passed.
        ProfileComponents.UserProfileCard(this.$title, this.$subtitle, this.$badge, this.$icon, this.$flags, this.$enabled, this.$onClick, this.$modifier, composer, S0_2.a(this.$$changed | 1));
    }
}
