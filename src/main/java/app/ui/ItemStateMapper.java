package app.ui;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function1;

/**
 * Makes a new SwipeState from a Boolean, sharing one AnimationSpec.
 */
public final class ItemStateMapper implements Function1 {
    public final AnimationSpec source;

    public ItemStateMapper(AnimationSpec source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a non-null Boolean, or unboxing throws.
        return new SwipeState(((Boolean) value).booleanValue(), source);
    }
}
