package app.start;

import com.facebook.applinks.AppLinkData;

import jp.co.ixralia.fril.ui.start.MainActivity;

/**
 * Holds the activity that receives app-link completion callbacks.
 */
public final class AppLinkCompletionHandler implements AppLinkData.CompletionHandler {
    public final MainActivity activity;

    public AppLinkCompletionHandler(MainActivity target) {
        this.activity = target;
    }

}
