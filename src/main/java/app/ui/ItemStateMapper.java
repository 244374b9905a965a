package app.ui;

import animation.SwipeConfig;
import kotlin.jvm.functions.Function1;

/**
 * Makes a new SwipeState from a Boolean, sharing one SwipeConfig.
 */
public final class ItemStateMapper implements Function1 {
    public final SwipeConfig source;

    public ItemStateMapper(SwipeConfig source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a non-null Boolean, or unboxing throws.
        return new SwipeState(((Boolean) value).booleanValue(), source);
    }
}
