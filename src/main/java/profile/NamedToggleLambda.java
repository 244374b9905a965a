/*
 * Recompose-scope callback that redraws LabeledField with the captured name, checked state,
 * MessageSink and click handler.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedToggleLambda implements Function2 {
    public final String name;
    /**
     * Stored at construction, so every invoke of this instance shows the same checked value.
     */
    public final boolean checked;
    public final app.common2.MessageSink messageSink;
    public final Function0 onClick;
    public final int changed;

    public NamedToggleLambda(String name, boolean checked, app.common2.MessageSink messageSink, Function0 onClick, int changed) {
        this.name = name;
        this.checked = checked;
        this.messageSink = messageSink;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // The five captured values go through in field order with the Composer after them; only
        // changed is altered, e.g. 4 becomes updateChangedFlags(5).
        ProfileComponentsKt.LabeledField(this.name, this.checked, this.messageSink, this.onClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
