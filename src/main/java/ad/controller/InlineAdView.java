/*
 * Creates an inline ad. The constructor builds a session config with a random instance id and the
 * custom layout slot type, a TemplateView container, and an AdController that drives it. It then
 * hands the container to the request handler, reporting and rethrowing any failure.
 */
package ad.controller;

import ad.core.AdListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import session.AdSessionConfig;
import crash.CrashReporter;
import ad.template.AdTemplate;

import java.util.UUID;

public final class InlineAdView {
    public static final SlotTypeKey DEFAULT_AD_TYPE = SlotTypeKey.CUSTOM_LAYOUT;
    public final AdSessionConfig config;
    public final TemplateView container;
    public final AdController session;

    public InlineAdView(
            Context context,
            String adUnitId,
            AdListener listener,
            AdRequestHandler requestHandler,
            boolean disableFullScreen) {

        AdEnvironment settings = AdManager.getInstance().environment;
        settings.clientInfo.getClass();

        String instanceId = UUID.randomUUID().toString();
        this.config = new AdSessionConfig(instanceId, adUnitId, DEFAULT_AD_TYPE, disableFullScreen);
        this.container = new TemplateView(context, settings);
        AdController coordinator = new AdController(context, settings, this.config, this.container, listener);
        this.session = coordinator;

        new Handler(Looper.getMainLooper());
        try {
            requestHandler.addView(this.container);
        } catch (Exception error) {
            settings.context.getClass();
            CrashReporter.report(error);
            throw error;
        }
    }

    public final int scaleToAspect(int width) {
        int height = 0;
        TemplateView adTemplate = this.container;
        AdTemplate template = adTemplate.template;

        // The result is 0 until the session is loaded and a template exists.
        if (session.getState() == AdState.LOADED && template != null) {
            // Integer math keeps the template's aspect ratio; e.g. width 320 with a 640x360
            // template gives 320*360/640 = 180.
            height = (width * template.height) / template.width;
        }
        return height;
    }
}
