/*
 * Opens an ad's click destination in two steps. doWork resets the event's handled flag, resolves
 * its URL through the controller's resolver and builds a VIEW intent. It then posts a task to
 * mainHandler that routes by the cached ad's click behaviour and, when reportAfter is false, posts
 * an AdClickEvent on the callback dispatcher's handler.
 */
package ad.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import ad.core.AdClickEvent;
import ad.core.AdListener;
import ad.core.ErrorCode;
import ad.data.AdData;
import ad.event.AdEvent;
import ad.text.ProductStringBuilder;
import util.Result2;
import ads.cache.CachedAd;
import ads.cache.ClickBehavior;
import app.ads.overlay.WebDialogFragment;

public final class OpenClickUrlTask extends SafeTask {
    public final AdController controller;
    public final boolean reportAfter;
    public final AdEvent ad;
    public final AdData adData;


    @Override
    public final void doWork() {
        AdEvent clickEvent = this.ad;
        // Reset first so only the beacon and app routes below mark the event handled before
        // sending it.
        clickEvent.handled = false;
        AdController adController = this.controller;
        // The resolved URL serves the browser, WebView and fallback routes, even though the app
        // route launches the cached click URL instead.
        String url = adController.adEnvironment.urlResolver.resolveUrl(clickEvent);
        Uri uri = Uri.parse(url);
        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
        viewIntent.setFlags(268435456);
        // Every activity start and the dialog happen in this task, after posting to mainHandler.
        SafeTask openTask = new SafeTask() {
            @Override
            public final void doWork() {
                CachedAd cachedAd = OpenClickUrlTask.this.adData.cachedAd;
                ClickBehavior behavior = cachedAd.clickBehavior;
                AdEvent event = OpenClickUrlTask.this.ad;
                if (behavior == ClickBehavior.REDIRECT_IN_BROWSER) {
                    adController.context.startActivity(viewIntent);
                } else if (behavior == ClickBehavior.REDIRECT_IN_WEBVIEW) {
                    // Without an activity to host the dialog, the page opens in the browser
                    // instead.
                    Result2 result = adController.findActivity();
                    if (result.ok) {
                        Activity activity = (Activity) result.value;
                        WebDialogFragment dialog = new WebDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString(WebDialogFragment.URL_KEY, url);
                        dialog.setArguments(arguments);
                        dialog.show(activity.getFragmentManager(), "V5.h");
                    } else {
                        adController.context.startActivity(viewIntent);
                    }
                } else if (behavior == ClickBehavior.BEACON) {
                    event.handled = true;
                    adController.sendEvent(event);
                } else if (behavior == ClickBehavior.REDIRECT_TO_APP) {
                    String appUrl = cachedAd.clickUrl;
                    if (appUrl != null) {
                        // The event is sent before the app launch is attempted, so it goes out
                        // even when the launch fails and falls back to the browser.
                        event.handled = true;
                        adController.sendEvent(event);

                        try {
                            Intent appIntent = Intent.parseUri(appUrl, 1);
                            // The browsable category and the cleared component and selector limit
                            // the launch to activities that accept browsable intents, not a
                            // component named in the URI.
                            appIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            appIntent.setComponent(null);
                            appIntent.setSelector(null);
                            adController.context.startActivity(appIntent);
                        } catch (Exception e) {
                            String information = "failed to open appUrl: " + appUrl
                                    + ", fallback to redirect in browser...";
                            String errorName = ErrorCode.AD_CONTROLLER_FAIL_TO_OPEN_APP_URL.name();
                            String stackTrace = Log.getStackTraceString(e);
                            MessageReporter.reportMessage(ProductStringBuilder.concat("DetailedErrorCode: ", errorName, ", information: ", String.valueOf(information), ", exception: ")
                                    .append(stackTrace).append(", cause: null").toString());
                            adController.context.startActivity(viewIntent);
                        }
                    } else {
                        adController.context.startActivity(viewIntent);
                    }
                }

                // A behaviour matching no branch above still reaches this step.
                if (!reportAfter) {
                    AdListener dispatcher = adController.callbackDispatcher;
                    dispatcher.handler.post(new AdClickEvent(dispatcher));
                }

            }
        };

        adController.mainHandler.post(openTask);
    }

    public OpenClickUrlTask(AdController controller, AdEvent ad, AdData adData, boolean reportAfter) {
        this.controller = controller;
        this.ad = ad;
        this.adData = adData;
        this.reportAfter = reportAfter;
    }
}
