/*
 * Turns a NotificationFrequency callback into a call of action with the settings' id first and the
 * frequency second, then returns Unit.
 */
package app.settings.compose;

import app.search.NotificationFrequency;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongArgInvoker implements Function1 {
    public final Function2 action;
    public final SavedSearchConditionNotificationSettings key;

    public LongArgInvoker(final Function2 function2, final SavedSearchConditionNotificationSettings notificationSettings) {
        this.action = function2;
        this.key = notificationSettings;
    }

    @Override
    public final Object invoke(final Object value) {
        final NotificationFrequency frequency = (NotificationFrequency) value;
        // The id is read on each invocation rather than captured at construction, so it reflects
        // the settings object's current id.
        final Long key = this.key.getId();
        this.action.invoke(key, frequency);
        return Unit.INSTANCE;
    }
}
