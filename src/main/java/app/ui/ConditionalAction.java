/*
 * Runs one of two actions chosen by kind. Kind 0 reports whether a swipe offset is below its
 * minimum; any other kind sends ImagePickerAction.NavigateUp to the captured callback.
 */
package app.ui;

import imagepicker.ImagePickerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final Object target;

    public ConditionalAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // For kind 0, target must be a SwipeState, otherwise the cast throws
                // ClassCastException.
                SwipeState s = (SwipeState) target;
                // The comparison is strict, so an offset equal to the minimum gives false. The
                // result is autoboxed to Boolean.
                return s.offset.getFloatValue() < s.minimumOffset.getFloatValue();
            }
            default: {
                ImagePickerAction.NavigateUp nav = ImagePickerAction.NavigateUp.INSTANCE;
                ((Function1) target).invoke(nav);
                return Unit.INSTANCE;
            }
        }
    }
}
