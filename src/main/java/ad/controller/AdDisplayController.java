/*
 * Hosts a full-screen ad in a dialog-backed root layout and switches it between two content views:
 * a primary view built from the image response and a secondary view built from the format
 * response. Element clicks arrive through onEvent, which closes, replays, toggles focus, opens
 * links or tears down. closeAd may start ForegroundWaitTask, which calls destroy once the app
 * leaves the foreground. Both view loaders clear the root layout, set the activity orientation
 * from the new view, then post a main-thread task that builds the view and adds it. destroy runs
 * once, guarded by the destroyed flag, and restores the orientation captured at construction.
 */
package ad.controller;

import ad.core.DeviceInfo;
import ad.core.DimensionListener;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.ads.overlay.DialogHolder;
import ads.cache.CachedAd;
import session.AdData;
import ad.template.AdEvent;
import ad.layout.AdConfigAlt;
import ad.layout.AdConfigBase;
import ad.layout.AdConfigFull;
import ad.layout.AdConfigLite;
import ad.layout.AdFormat;
import ad.layout.AdFormatResponse;
import ad.layout.ImageAdResponse;

import com.google.android.gms.internal.ads.Q2_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdDisplayController implements DimensionListener, TemplateView.OnElementClickListener {
    public final Activity activity;
    public final AdController adSession;
    public final AdData adData;
    public final AdFormatResponse adResponse;
    public final AdEnvironment settings;
    public final DeviceInfo screenInfo;
    /**
     * Set once by destroy; onEvent and closeAd check it so that close and replay actions stop
     * after teardown.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean();
    public final Handler handler;
    /**
     * Orientation requested before any loader changed it; destroy puts it back.
     */
    public final int originalOrientation;
    public final DialogHolder overlay;
    public final AdTracker viewConfig;
    public final AdEventSink eventSink;
    public final AdCallback dismissListener;
    public final FrameLayout rootLayout;
    public final CreativeView playbackController;
    /**
     * Usable size from the last updateLayoutMargins call; controls are set up again only when this
     * changes.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Each loader nulls both views before building its own, so at most one of these is set after a
     * load.
     */
    public AdContainerView secondaryView;
    public AdContainerView primaryView;

    public AdDisplayController(
            Activity activity, CreativeView controller, AdController coordinator,
            AdData adData, AdFormatResponse adResponse, AdTracker viewConfig,
            AdEventSink eventSink, AdEnvironment deviceSettings) {

        this.activity = activity;
        this.playbackController = controller;
        this.adSession = coordinator;
        this.adData = adData;
        this.adResponse = adResponse;
        this.viewConfig = viewConfig;
        this.eventSink = eventSink;
        this.settings = deviceSettings;
        this.screenInfo = deviceSettings.deviceInfo;

        int backgroundColor = ViewUtils.parseColor(adResponse.backgroundColor);
        this.rootLayout = new FrameLayout(activity);
        rootLayout.setBackgroundColor(backgroundColor);
        this.overlay = new DialogHolder(activity, this, rootLayout, backgroundColor);
        // Captured before either loader calls setRequestedOrientation.
        this.originalOrientation = activity.getRequestedOrientation();
        // Main-looper handler: view building, attaching and ForegroundWaitTask polling all run on
        // the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissListener = new AdCallback();
    }

    // === DimensionListener impl ===
    @Override
    public final void onDimensionsChanged(int width, int height) {
        // Forwards the new size to the player of whichever views exist; either may be null between
        // loads.
        AdContainerView primary = this.primaryView;
        if (primary != null) {
            primary.player.onDimensionsChanged(width, height);
        }

        AdContainerView secondary = this.secondaryView;
        if (secondary != null) {
            secondary.player.onDimensionsChanged(width, height);
        }
    }

    // === TemplateView.OnElementClickListener impl ===
    @Override
    public final void onEvent(AdEvent actionTriggers, int customAction) {
        // Dispatches on the event type's ordinal; ordinals not listed here are ignored.
        switch (actionTriggers.type.ordinal()) {
            case 1:
                CreativeView controller = this.adSession.adPresenter;
                if (controller != null) {
                    controller.releasePlayback();
                }
                break;

            case 2:
                closeAd(isFullscreenAllowed());
                break;

            case 3: // PLAY_IN_FULLSCREEN
                settings.context.getClass();
                // Not supported in this mode: reports a message, then closes exactly as case 2
                // does.
                MessageReporter.reportMessage(
                        "PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen).");
                closeAd(isFullscreenAllowed());
                break;

            case 4:
                // Toggles focus by passing the inverse of the current state.
                this.adSession.setFocusEnabled(!adSession.isFocused());
                break;

            case 5:
                if (!destroyed.get()) {
                    reloadFullscreen();
                }
                break;

            case 6:
                // The first close tears down through destroy, which reports closeAd with the
                // playback duration itself; once already destroyed, the caller's value is
                // forwarded directly.
                if (!destroyed.get()) {
                    destroy();
                } else {
                    adSession.closeAd(customAction);
                }
                break;

            case 7:
                // Events without a URL do nothing.
                String clickUrl = actionTriggers.url;
                if (clickUrl != null) {
                    this.adSession.openUrl(clickUrl);
                }
                break;
        }
    }

    /**
     * Reports the click to the session. When needsPlaybackSync is true (callers pass
     * isFullscreenAllowed), it posts ForegroundWaitTask, which polls the process list and calls
     * destroy once the app is no longer in the foreground.
     */
    public final void closeAd(boolean needsPlaybackSync) {
        if (destroyed.get()) return;
        adSession.onClick();

        if (needsPlaybackSync) {
            this.handler.post(new ForegroundWaitTask(this));
        }
    }

    /**
     * Picks the config pair from whichever view is loaded. With a secondary view, the lite config
     * wins over the base one; otherwise the full config wins over the alt one. It returns false
     * when neither of the pair exists, e.g. a loaded secondary view with lite null and base null
     * gives false.
     */
    public final boolean isFullscreenAllowed() {
        boolean enabled;
        if (secondaryView != null) {
            Q2_2 formatResponse = adResponse.formatResponse;
            AdConfigLite lite = (AdConfigLite) formatResponse.c;
            if (lite != null) {
                enabled = (boolean) lite.enabled;
            } else {
                AdConfigBase base = (AdConfigBase) formatResponse.b;
                if (base == null) return false;
                enabled = (boolean) base.enabled;
            }
        } else {
            ImageAdResponse imageAd = adResponse.imageResponse;
            AdConfigFull full = imageAd.full;
            if (full != null) {
                enabled = (boolean) full.enabled;
            } else {
                AdConfigAlt alt = imageAd.alt;
                if (alt == null) return false;
                enabled = (boolean) alt.enabled;
            }
        }
        return enabled;
    }

    public final void destroy() {
        // getAndSet makes teardown run once, even if both a swipe dismissal and a close event
        // reach it.
        if (this.destroyed.getAndSet(true)) return;

        AdContainerView primary = this.primaryView;
        if (primary != null) {
            primary.clearViews();
        }

        AdContainerView secondary = this.secondaryView;
        if (secondary != null) {
            secondary.clearViews();
        }

        this.overlay.dialog.dismiss();

        // Read before resumePlayback is called; this value is what the session receives in
        // closeAd.
        int duration = this.playbackController.getDuration();
        this.playbackController.resumePlayback();
        this.activity.setRequestedOrientation(originalOrientation);
        this.adSession.closeAd(duration);
    }

    public final void updateLayoutMargins() { // update margins and layout params of root layout
        Window screenWindow = this.overlay.dialog.getWindow();
        // getRootWindowInsets is null until the decor view is attached, and the cutout is null on
        // screens without one; both cases fall back to zero margins.
        WindowInsets windowInsets = screenWindow.getDecorView().getRootWindowInsets();

        DialogHolder.Margins margins = null;
        if (windowInsets != null) {
            DisplayCutout notchInfo = windowInsets.getDisplayCutout();

            if (notchInfo != null) {
                margins = new DialogHolder.Margins(
                        notchInfo.getSafeInsetLeft(),
                        notchInfo.getSafeInsetTop(),
                        notchInfo.getSafeInsetRight(),
                        notchInfo.getSafeInsetBottom());
            }
        }

        if (margins == null) {
            margins = new DialogHolder.Margins(0, 0, 0, 0);
        }

        ViewGroup.MarginLayoutParams pageLayout = (ViewGroup.MarginLayoutParams) this.rootLayout.getLayoutParams();
        pageLayout.setMargins(margins.left, margins.top, margins.right, margins.bottom);

        // Usable size is the screen size minus the safe insets; e.g. a 1080x2400 screen with an 80
        // px top inset gives 1080x2320.
        int viewWidth = this.screenInfo.getScreenWidth() - margins.left - margins.right;
        int viewHeight = this.screenInfo.getScreenHeight() - margins.top - margins.bottom;

        // Only a size change runs setupControls again, so repeated calls with unchanged insets
        // just reapply the margins.
        if (viewWidth != lastWidth || viewHeight != lastHeight) {
            this.lastWidth = viewWidth;
            this.lastHeight = viewHeight;

            AdContainerView primary = this.primaryView;
            if (primary != null) {
                primary.setupControls();
            }

            AdContainerView secondary = this.secondaryView;
            if (secondary != null) {
                secondary.setupControls();
            }
        }
    }

    /**
     * Tears down whatever is shown, then builds the secondary view for the format's ordinal.
     * Ordinal 0 builds an ImageAdView from the base config; ordinal 1 builds an AdContainerView
     * from the lite config only when that exists. Any other case leaves secondaryView null, so the
     * orientation stays unchanged and nothing is attached.
     */
    public final void loadSecondaryView() {
        this.rootLayout.removeAllViews();
        if (this.primaryView != null) {
            this.primaryView.clearViews();
            this.primaryView.removeAllViews();
            this.primaryView = null;
        }
        if (this.secondaryView != null) {
            this.secondaryView.removeAllViews();
        }
        this.secondaryView = null;

        final AdFormatResponse adResponse = this.adResponse;

        switch (((AdFormat) adResponse.formatResponse.a).ordinal()) {
            case 0: {
                AdConfigBase base = (AdConfigBase) adResponse.formatResponse.b;
                AdContainerView container = new ImageAdView(this.activity,
                        this.settings,
                        this.playbackController,
                        this.adData,
                        this,
                        base,
                        this.viewConfig,
                        this,
                        this.dismissListener);

                this.secondaryView = container;
                break;
            }

            case 1: {
                AdConfigLite lite = (AdConfigLite) adResponse.formatResponse.c;
                if (lite != null) {
                    AdContainerView.LayoutSpec state = new AdContainerView.LayoutSpec(lite);
                    AdData adData = this.adData;
                    AdContainerView secondary = new AdContainerView(
                            this.activity,
                            this.settings,
                            this.playbackController,
                            adData,
                            this,
                            state,
                            this.viewConfig,
                            this.eventSink,
                            this,
                            this.dismissListener);

                    this.secondaryView = secondary;
                }
                break;
            }
        }

        // Orientation is set now, but building and adding the view are posted to the main handler
        // through ViewAttachTask.
        AdContainerView secondary = this.secondaryView;
        if (secondary != null) {
            this.activity.setRequestedOrientation(secondary.getViewParams());
            this.handler.post(new ViewAttachTask(this));
        }
    }

    /**
     * Replaces the content with the primary view, then asks the session to replay, passing the
     * presenter's getDuration value, or 0 when there is no presenter.
     */
    public final void reloadFullscreen() {
        attachPrimaryView();
        AdController adSession = this.adSession;
        CreativeView creativeView = adSession.adPresenter;
        int startPos = creativeView == null ? 0 : creativeView.getDuration();

        adSession.onReplay(startPos, true);
    }

    /**
     * Clears the root layout and any secondary view before choosing a layout spec from the image
     * response's format.
     */
    public final void attachPrimaryView() {
        this.rootLayout.removeAllViews();
        if (this.secondaryView != null) {
            secondaryView.clearViews();
            secondaryView.removeAllViews();
            secondaryView = null;
        }
        if (this.primaryView != null) {
            primaryView.removeAllViews();
        }
        primaryView = null;

        AdContainerView.LayoutSpec state;
        ImageAdResponse adResponse = this.adResponse.imageResponse;

        // Ordinal 0 pairs the alt config with the cached ad, and ordinal 1 uses the full config,
        // giving a null spec when it is absent. Any other ordinal returns here, with both views
        // already null and the layout empty.
        switch (adResponse.format.ordinal()) {
            case 0:
                AdConfigAlt alt = adResponse.alt;
                CachedAd cachedAd = this.adData.cachedAd;
                state = new AdContainerView.LayoutSpec(alt, cachedAd);
                break;

            case 1:
                AdConfigFull full = adResponse.full;
                state = full != null ? new AdContainerView.LayoutSpec(full) : null;
                break;

            default:
                return;
        }

        AdContainerView primaryView = new AdContainerView(
                this.activity,
                this.settings,
                this.playbackController,
                this.adData,
                this,
                state,
                this.viewConfig,
                this.eventSink,
                this,
                this.dismissListener
        );
        this.primaryView = primaryView;

        // The new view's params decide the requested orientation before the view is built.
        int orientation = primaryView.getViewParams();
        activity.setRequestedOrientation(orientation);
        // Building and attaching run later on the main looper, mirroring ViewAttachTask for the
        // secondary view; SafeTask reports any failure instead of throwing it.
        handler.post(new SafeTask() {
            @Override
            public final void doWork() {
                AdDisplayController owner = AdDisplayController.this;
                owner.primaryView.buildAd();
                owner.rootLayout.addView(owner.primaryView);
            }
        });
    }

    /**
     * Passed to each content view as its dismiss listener; SwipeDismissTouchListener casts its
     * handler to this type to reach the controller.
     */
    public final class AdCallback implements SwipeDismissTouchListener.AdClickHandler {
        public final AdDisplayController displayController = AdDisplayController.this;
    }
}
