package app.start;

import android.content.Intent;

import app.auth2.ScreenType;
import app.store.StoreUtils;

import jp.co.ixralia.fril.ui.start.MainActivity;

import kotlin.jvm.functions.Function0;

public final class IntentRouteProvider implements Function0 {
    public final MainActivity activity;

    public IntentRouteProvider(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public final Object invoke() {
        MainActivity.Companion companion = MainActivity.companion;
        boolean isAndroid13OrLater = StoreUtils.isAndroid13OrLater;
        ScreenType screenType = null;
        // Below Android 13 the typed extra lookup cannot be used, so the untyped one reads the extra.
        if (isAndroid13OrLater) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                screenType = (ScreenType) RouteExtras.getRoute(intent);
            }
        } else if (activity.getIntent() != null) {
            screenType = (ScreenType) activity.getIntent().getSerializableExtra("route");
        }
        // Null when the intent is missing or there is no route extra.
        return screenType;
    }
}
