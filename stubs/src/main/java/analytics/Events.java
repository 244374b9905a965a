// Stand-in for the sign-in SDK's event sender (the SDK is not served): its events go to the
// analytics SDK's event stand-in (analytics2.Event), as the analytics SDK's own events do.
package analytics;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class Events {
    public static void send(Context context, String name, Map<String, ?> parameters) {
        new analytics2.Event(name, parameters == null ? Collections.<String, Object>emptyMap() : parameters).send();
    }
}
