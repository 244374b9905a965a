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

    // A deferred link opens through the activity's router, as the link the screen was opened with
    // does; without one (or when the fetch failed) the data is null and nothing opens.
    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData != null && appLinkData.getTargetUri() != null) {
            activity.frilSchemeUriRouterRepository.handle(appLinkData.getTargetUri());
        }
    }
}
