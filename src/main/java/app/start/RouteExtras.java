/*
 * Reads the route extra as a ScreenType using the typed getSerializableExtra, which is only
 * available from Android 13 onward.
 */
package app.start;

import android.content.Intent;

import app.auth2.ScreenType;

import java.io.Serializable;

public final class RouteExtras {
    public static Serializable getRoute(Intent intent) {
        return intent.getSerializableExtra("route", ScreenType.class);
    }
}
