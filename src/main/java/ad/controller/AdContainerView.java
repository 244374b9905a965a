/*
 * A frame that stacks an optional poster image, a TemplateView player and the header, footer, mute
 * and progress controls set in config. An AdState, built from one of four config types, supplies
 * the orientation preference, templates, images and element configs. buildAd binds the player and
 * calls setupControls. onMeasure then picks the portrait or landscape template for the measured
 * size, sizes the player to fit and rebuilds the controls. Each control is recorded in
 * viewTriggers with an ElementTrigger, which decides whether it is added at once, added only when
 * the overlay is enabled, or shown later. SeekCallback turns overlay seek drags into SEEK tracking
 * events.
 */
package ad.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import ad.core.AdPlacement;
import ad.core.DeviceInfo;
import ad.core.DimensionListener;
import analytics.AdEventType;
import beacon.TrackingEvent;
import ad.layout.AdActionType;
import ad.layout.AdAlignment;
import ad.layout.AdConfigAlt;
import ad.layout.AdConfigBase;
import ad.layout.AdConfigFull;
import ad.layout.AdConfigLite;
import ad.layout.AdMediaConfig;
import ad.layout.AdOrientation;
import ad.layout.AnimationType;
import ad.layout.ElementTrigger;
import ad.layout.FooterElementConfig;
import ad.layout.OverlayConfig;
import ad.layout.PauseElementConfig;
import ad.layout.ProgressConfig;
import ad.layout.TopElementConfig;
import crash.CrashReporter;
import ads.cache.AdScreenInfo;
import ads.cache.CachedAd;
import creative.CreativeImage;
import data.AdData;
import imageloader.ImageLoader;
import media.ImageSlot;
import ad.template.AdEvent;
import ad.template.AdTemplate;
import template.ItemContent;
import ad.template.ItemPlacement;
import template.TransitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdContainerView extends FrameLayout implements DimensionListener {
    static {
        AdContainerView.class.toString();
    }

    public final Activity activity;
    public final DeviceInfo adProvider;
    public final CreativeView adSession;
    public final AdData adInfo;
    public final AdTracker tracker;
    public final AdState config;
    /**
     * presenter handles close, destroy, mute and seek; controller is only passed on to the
     * player's bind call.
     */
    public final AdDisplayController presenter;
    public final AdDisplayController controller;
    /**
     * Maps each control view built by setupControls to its ElementTrigger; onAdClick and showView
     * read it to decide which views to reveal or fade. The map is raw, so entries are cast when
     * read.
     */
    public final HashMap viewTriggers = new HashMap();
    public final AdEventSink eventSink;
    public final AdDisplayController.AdCallback callback;
    public final TemplateView player;
    public final ImageLoader imageLoader;
    /**
     * Null until setupControls finds a progress config; while null, updateProgress only syncs the
     * mute button.
     */
    public PlaybackControlView overlay = null;
    /**
     * Holds whichever of mutedView or unmutedView matches the focus state; stays null without a
     * pause config.
     */
    public FrameLayout buttonContainer = null;
    public View mutedView;
    public View unmutedView;
    public ImageView posterImage;
    /**
     * Last measure specs seen, both starting at zero; onMeasure redoes template and control layout
     * only when either changes.
     */
    public int lastWidthSpec;
    public int lastHeightSpec;
    /**
     * MATCH_PARENT params (-1, -1) shared by the mute button views, only one of which is in
     * buttonContainer at a time.
     */
    public final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(-1, -1);

    /**
     * Only stores collaborators; nothing is added to the frame until buildAd runs. The DeviceInfo
     * comes from the environment and the image loader from the ad data.
     */
    public AdContainerView(final Activity activity, AdEnvironment info, CreativeView controller, AdData payload, AdDisplayController presenter, AdState config, AdTracker tracker, AdEventSink eventSink, AdDisplayController vc, AdDisplayController.AdCallback callback) {
        super(activity);
        this.activity = activity;
        this.adSession = controller;
        this.adInfo = payload;
        this.presenter = presenter;
        this.config = config;
        this.adProvider = info.deviceInfo;
        this.tracker = tracker;
        this.eventSink = eventSink;
        this.controller = vc;
        this.player = new TemplateView(activity, info);
        // An empty placeholder; buildAd replaces it only when a poster image is configured.
        this.posterImage = new ImageView(activity);
        this.callback = callback;
        this.imageLoader = payload.imageLoader;
    }

    @Override
    public final void onDimensionsChanged(int width, int height) {
        // Dimension changes are forwarded only to the player; the frame's own controls are not
        // resized here.
        this.player.onDimensionsChanged(width, height);
    }

    // Maps the preferred orientation and the current rotation to an ActivityInfo screen orientation constant.
    public final int getOrientation() {
        AdOrientation pref = this.config.createAnimation;
        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Holds a Display rotation constant (0 to 3), not an angle in degrees.
        int rotationDegrees = display.getRotation();
        // Ordinal 0 follows the rotation across all four orientations (0 portrait 1, 1 landscape
        // 0, 2 reverse portrait 9, 3 reverse landscape 8). Ordinal 1 stays landscape, using
        // reverse landscape only at rotation 3. Ordinal 2 stays portrait, using reverse portrait
        // only at rotation 2. Any other ordinal returns -1, unspecified.
        switch (pref.ordinal()) {
            case 0:
                switch (rotationDegrees) {
                    case 1:
                        return 0;
                    case 2:
                        return 9;
                    case 3:
                        return 8;
                    default:
                        return 1;
                }
            case 1:
                switch (rotationDegrees) {
                    case 3:
                        return 8;
                    default:
                        return 0;
                }
            case 2:
                switch (rotationDegrees) {
                    case 2:
                        return 9;
                    default:
                        return 1;
                }
            default:
                return -1;
        }
    }

    /**
     * Called with the playback position in ms. It moves the bar, refreshes the time text and
     * button icons, and then syncs the mute button even when there is no overlay.
     */
    public final void updateProgress(int ms) {
        if (this.overlay != null) {
            // Skipped while the user is dragging (expanded), so a drag in progress is not
            // overwritten.
            if (!this.overlay.expanded) {
                // Example: a max of 1000, a duration of 30000 ms and ms of 7500 give
                // 1000*7500/30000 = 250. This is integer math, so a duration of 0 throws
                // ArithmeticException.
                this.overlay.seekBar.setProgress((this.overlay.seekBar.getMax() * ms) / this.overlay.duration);
            }
            this.overlay.currentTimeText.setText(PlaybackControlView.formatTime(ms));
            Iterator<ImageSlot> it = this.overlay.buttons.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ImageSlot slot = it.next();
                // Icons are fetched again on every tick; a slot keeps its current image when
                // iconFor returns null.
                Bitmap icon = this.overlay.iconFor(slot.spec);
                if (icon != null) {
                    ((ImageView) slot.view).setImageBitmap(icon);
                }
            }
        }
        updateMuteButton();
    }

    /**
     * The view is recorded in viewTriggers even when it is not added, so a later tap or seek can
     * still show it.
     */
    public final void addViewWithTrigger(View view, FrameLayout.LayoutParams lp, ElementTrigger trigger) {
        this.viewTriggers.put(view, trigger);
        view.setLayoutParams(lp);
        // Ordinal 0 adds the view at once. Ordinal 1 adds it only when an enabled overlay config
        // exists, fading it out after hideDelay if one is set. Any other trigger leaves it
        // detached until it is shown.
        switch (trigger.ordinal()) {
            case 0:
                addView(view);
                return;
            case 1:
                if (this.config.overlayConfig != null && this.config.overlayConfig.enabled) {
                    addView(view);
                    if (this.config.overlayConfig.hideDelay != null) {
                        ViewUtils.fadeOut(this.config.overlayConfig.hideDelay, view);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Layout params come from the device placement, the element's media config and the screen
     * width, and then take the gravity of the alignment.
     */
    public final void addPositionedView(View view, AdMediaConfig layoutConfig, AdAlignment align, ElementTrigger trigger) {
        AdPlacement placement = this.adProvider.getOrientation();
        int screenWidth = this.adProvider.getScreenWidth();
        this.adProvider.getScreenHeight();
        FrameLayout.LayoutParams lp = ViewUtils.createLayoutParams(placement, layoutConfig, screenWidth);
        ViewUtils.applyGravity(lp, align);
        addViewWithTrigger(view, lp, trigger);
    }

    /**
     * Handles a tap on the frame according to the configured action; with no action set, a tap
     * does nothing.
     */
    public final void onAdClick() {
        if (this.config.trigger == null) {
            return;
        }
        switch (this.config.trigger.ordinal()) {
            // Ordinal 2 closes the ad, passing the skippable flag; ordinal 1 releases playback on
            // the presenter's current creative view, if there is one.
            case 2:
                this.presenter.closeAd(this.config.skippable);
                return;
            case 1:
                CreativeView view = this.presenter.adSession.adPresenter;
                if (view != null) {
                    view.releasePlayback();
                    return;
                }
                return;
            // Ordinal 3 toggles tap-triggered views. If any ON_TAP view is attached, every ON_TAP
            // view fades out with delay 0 and the method returns; otherwise every recorded view is
            // passed to showView.
            case 3:
                for (Map.Entry entry : (Set<Map.Entry>) this.viewTriggers.entrySet()) {
                    final View view2 = (View) entry.getKey();
                    ElementTrigger trigger = (ElementTrigger) entry.getValue();
                    if (trigger == ElementTrigger.ON_TAP && view2.getParent() != null) {
                        for (Map.Entry entry2 : (Set<Map.Entry>) this.viewTriggers.entrySet()) {
                            final View anotherView = (View) entry2.getKey();
                            if (((ElementTrigger) entry2.getValue()) == ElementTrigger.ON_TAP) {
                                ViewUtils.fadeOut(0, anotherView);
                            }
                        }
                        return;
                    }
                }
                for (View entryView : (Set<View>) this.viewTriggers.keySet()) {
                    ViewUtils.showView(this.viewTriggers, entryView, this, this.config.overlayConfig);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Clears only the player's children; the poster and the frame's own controls stay.
     */
    public void clearViews() {
        this.player.removeAllViews();
    }

    /**
     * Binds the player, registers it with the tracker, adds the poster below the player and builds
     * the controls.
     */
    public final void buildAd() {
        this.player.helper = this;
        // config.autoPlay is unboxed, so it must be non-null; the callback is passed only when
        // autoPlay is true.
        this.player.bind(this.adSession, this.adInfo, this.eventSink, this.controller, this.config.autoPlay.booleanValue() ? this.callback : null);
        this.tracker.track(this.player);
        CreativeImage poster = null;
        // Orientation is judged from the current display size, as the frame is not laid out yet;
        // when landscape, landscapeImage is used even if null.
        if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels) {
            poster = this.config.landscapeImage;
        } else if (this.config.portraitImage != null) {
            poster = this.config.portraitImage;
        }
        if (poster != null) {
            this.posterImage = this.imageLoader.createImageView(this.activity, poster);
            // The poster is added before the player so the player draws above it; 17 is
            // Gravity.CENTER.
            addView(this.posterImage, new FrameLayout.LayoutParams(-1, -1, 17));
            this.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The player starts at 0x0; onMeasure gives it its real size.
        addView(this.player, new FrameLayout.LayoutParams(0, 0, 17));
        setupControls();
    }

    /**
     * Builds the controls from config; it runs from buildAd and again whenever onMeasure sees new
     * specs.
     */
    public void setupControls() {
        ViewUtils.clearViews(this.viewTriggers.keySet());
        // Each click listener here sends any throwable to the crash reporter instead of letting it
        // escape the click.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    AdContainerView.this.onAdClick();
                } catch (Throwable th) {
                    CrashReporter.report(th);
                }
            }
        });
        View view;
        if (this.config.headerConfig != null) {
            view = ViewUtils.createView(this.activity, this.imageLoader, this.config.headerConfig.image);
            if (view != null) {
                // A tap on the header destroys the presenter, while a tap on the footer closes the
                // ad with the skippable flag.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try {
                            AdContainerView.this.presenter.destroy();
                        } catch (Throwable th) {
                            CrashReporter.report(th);
                        }
                    }
                });
                addPositionedView(view, this.config.headerConfig.layout, this.config.headerConfig.alignment, this.config.headerConfig.trigger);
            }
        }
        if (this.config.footerConfig != null) {
            view = ViewUtils.createView(this.activity, this.imageLoader, this.config.footerConfig.image);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try {
                            AdContainerView.this.presenter.closeAd(AdContainerView.this.config.skippable);
                        } catch (Throwable th) {
                            CrashReporter.report(th);
                        }
                    }
                });
                addPositionedView(view, this.config.footerConfig.layout, this.config.footerConfig.alignment, this.config.footerConfig.trigger);
            }
        }
        if (this.config.pauseConfig != null) {
            // Either image may yield no view; updateMuteButton skips a null view.
            this.mutedView = ViewUtils.createView(this.activity, this.imageLoader, this.config.pauseConfig.mutedImage);
            this.unmutedView = ViewUtils.createView(this.activity, this.imageLoader, this.config.pauseConfig.unmutedImage);
            this.buttonContainer = new FrameLayout(this.activity);
            // Shows the button that matches the current focus state before the first progress
            // tick.
            updateMuteButton();
            // A tap only flips the focus flag; the buttons are swapped on the next
            // updateMuteButton call, which updateProgress makes.
            this.buttonContainer.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        AdDisplayController dc = AdContainerView.this.presenter;
                        boolean mute = !dc.adSession.isFocused();
                        dc.adSession.setFocusEnabled(mute);
                    } catch (Throwable th) {
                        CrashReporter.report(th);
                    }
                }
            });
            addPositionedView(this.buttonContainer, this.config.pauseConfig.layout, this.config.pauseConfig.alignment, this.config.pauseConfig.trigger);
        }
        if (this.config.progressConfig != null) {
            // Each rebuild replaces the overlay reference. The overlay takes its size from its own
            // sizes and is always placed bottom-centre.
            this.overlay = new PlaybackControlView(this.activity, this.presenter, this.adProvider, this.config.progressConfig, new SeekCallback());
            addPositionedView(this.overlay, this.overlay.sizes, AdAlignment.BOTTOM_CENTER, this.config.progressConfig.trigger);
        }
    }

    /**
     * Keeps at most one of the two views in buttonContainer: mutedView while the session is
     * focused, unmutedView otherwise. A view that is already attached is not added again.
     */
    public final void updateMuteButton() {
        if (this.buttonContainer != null && this.config.pauseConfig != null) {
            if (this.presenter.adSession.isFocused()) {
                ViewUtils.removeFromParent(this.unmutedView);
                View mutedButton = this.mutedView;
                if (mutedButton != null && mutedButton.getParent() == null) {
                    this.buttonContainer.addView(this.mutedView, this.fillParams);
                    return;
                }
                return;
            }
            ViewUtils.removeFromParent(this.mutedView);
            View unmutedButton = this.unmutedView;
            if (unmutedButton != null && unmutedButton.getParent() == null) {
                this.buttonContainer.addView(this.unmutedView, this.fillParams);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FrameLayout.LayoutParams params;
        try {
            // The work is redone only when either spec changes, because setupControls rebuilds
            // every control each time.
            if (!(this.lastWidthSpec == widthMeasureSpec && this.lastHeightSpec == heightMeasureSpec)) {
                this.lastWidthSpec = widthMeasureSpec;
                this.lastHeightSpec = heightMeasureSpec;
                int mw = MeasureSpec.getSize(widthMeasureSpec);
                int mh = MeasureSpec.getSize(heightMeasureSpec);
                AdTemplate oldTemplate = this.player.template;
                // Wider than tall picks the landscape template; square or taller picks the
                // portrait one.
                AdTemplate newTemplate = mw > mh ? this.config.landscapeAnimation : this.config.portraitAnimation;
                if (oldTemplate != newTemplate) {
                    this.player.setTemplate(newTemplate);
                }
                // Read back from the player so the sizing uses whatever setTemplate stored.
                newTemplate = this.player.template;
                // fit the template into the measured size, keeping its aspect ratio
                if (newTemplate == null) {
                    params = new FrameLayout.LayoutParams(0, 0);
                } else if (mw * newTemplate.height < mh * newTemplate.width) {
                    params = new FrameLayout.LayoutParams(mw, (newTemplate.height * mw) / newTemplate.width, 17);
                } else {
                    // Otherwise height fills. Example: 1920x1080 with 320x480 gives a width of
                    // 320*1080/480 = 720, so 720 x 1080.
                    params = new FrameLayout.LayoutParams((newTemplate.width * mh) / newTemplate.height, mh, 17);
                }
                this.player.setLayoutParams(params);
                setupControls();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
        // Runs even after a reported error, because Android requires onMeasure to set a measured
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Receives the results of overlay seek drags from SeekBarListener.
     */
    public final class SeekCallback {
        /**
         * fromUser is true only when a seekable drag was recorded; in every case the overlay is
         * shown again at the end.
         */
        public final void onSeek(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                AdDisplayController state = AdContainerView.this.presenter;
                // When a secondary view is present, reloadFullscreen runs first, as
                // ActionClickListener does.
                if (state.secondaryView != null) {
                    state.reloadFullscreen();
                }
                state = AdContainerView.this.presenter;
                // Playback resumes unless the playback controller reports muted.
                if (!state.playbackController.isMuted()) {
                    CreativeView controller = state.adSession.adPresenter;
                    if (controller != null) {
                        controller.resumePlayback();
                    }
                }
                // The reported seek point scales the duration by the bar fraction.
                int powerScaleProgress = (AdContainerView.this.overlay.duration * progress) / seekBar.getMax();
                AdController ac = state.adSession;
                // The event is sent only while the session reference still holds ad data and a
                // creative view exists; createEvent gets the creative's own duration.
                if (((AdData) ac.sessionRef.get()) != null) {
                    CreativeView adPresenter = ac.adPresenter;
                    if (adPresenter != null) {
                        int duration = adPresenter.getDuration();
                        HashMap params = new HashMap();
                        params.put("st", "" + powerScaleProgress);
                        TrackingEvent event = ac.createEvent(AdEventType.SEEK, duration);
                        event.params = params;
                        ac.sendEvent(event);
                    }
                }
            }
            ViewUtils.showView(AdContainerView.this.viewTriggers, AdContainerView.this.overlay, AdContainerView.this, AdContainerView.this.config.overlayConfig);
        }
    }

    /**
     * Ad settings gathered from one of four config classes; a null element config means that
     * element is not built.
     */
    public static final class AdState {
        public final AdOrientation createAnimation;
        public final CreativeImage landscapeImage;
        public final AdTemplate landscapeAnimation;
        public final CreativeImage portraitImage;
        public final AdTemplate portraitAnimation;
        public final Boolean autoPlay;
        public final Boolean skippable;
        public final FooterElementConfig footerConfig;
        public final TopElementConfig headerConfig;
        public final OverlayConfig overlayConfig;
        public final PauseElementConfig pauseConfig;
        public final ProgressConfig progressConfig;
        public final AdActionType trigger;

        /**
         * AdConfigBase and AdConfigAlt give no pause control and no images, and both orientations
         * share one template generated from the cached ad's screen size.
         */
        public AdState(AdConfigBase config, CachedAd payload) {
            this.createAnimation = config.orientation;
            this.autoPlay = config.autoPlay;
            this.skippable = config.skippable;
            AnimationType type = config.animationType;
            this.trigger = config.action;
            this.overlayConfig = config.overlay;
            this.headerConfig = config.header;
            this.footerConfig = config.footer;
            this.pauseConfig = null;
            this.progressConfig = config.progress;
            this.portraitAnimation = AdState.buildTemplate(type, payload);
            this.landscapeAnimation = this.portraitAnimation;
            this.portraitImage = null;
            this.landscapeImage = null;
        }

        public AdState(AdConfigAlt config, CachedAd payload) {
            this.createAnimation = config.orientation;
            this.autoPlay = config.autoPlay;
            this.skippable = config.skippable;
            AnimationType type = config.animationType;
            this.trigger = config.action;
            this.overlayConfig = config.overlay;
            this.headerConfig = config.header;
            this.footerConfig = config.footer;
            this.pauseConfig = null;
            this.progressConfig = config.progress;
            this.portraitAnimation = AdState.buildTemplate(type, payload);
            this.landscapeAnimation = this.portraitAnimation;
            this.portraitImage = null;
            this.landscapeImage = null;
        }

        /**
         * A missing landscape template or image falls back to the portrait one; this is the only
         * constructor that reads a pause config.
         */
        public AdState(AdConfigFull config) {
            this.createAnimation = config.orientation;
            this.autoPlay = config.autoPlay;
            this.skippable = config.skippable;
            this.trigger = config.action;
            this.overlayConfig = config.overlay;
            this.headerConfig = config.header;
            this.footerConfig = config.footer;
            this.pauseConfig = config.pause;
            this.progressConfig = config.progress;
            this.portraitAnimation = config.portraitTemplate;
            this.landscapeAnimation = config.landscapeTemplate != null ? config.landscapeTemplate : this.portraitAnimation;
            this.portraitImage = config.portraitImage;
            this.landscapeImage = config.landscapeImage != null ? config.landscapeImage : this.portraitImage;
        }

        /**
         * Same fallbacks as the full config, but without a pause control.
         */
        public AdState(AdConfigLite config) {
            this.createAnimation = config.orientation;
            this.autoPlay = config.autoPlay;
            this.skippable = config.skippable;
            this.trigger = config.action;
            this.overlayConfig = config.overlay;
            this.headerConfig = config.header;
            this.footerConfig = config.footer;
            this.pauseConfig = null;
            this.progressConfig = config.progress;
            this.portraitAnimation = config.portraitTemplate;
            this.landscapeAnimation = config.landscapeTemplate != null ? config.landscapeTemplate : this.portraitAnimation;
            this.portraitImage = config.portraitImage;
            this.landscapeImage = config.landscapeImage != null ? config.landscapeImage : this.portraitImage;
        }

        /**
         * Builds a template the size of the cached screen: one placement covering w x h and, for
         * any animation type other than NONE and DISPLAY_ELEMENTS, one full-size event.
         */
        public static AdTemplate buildTemplate(AnimationType type, CachedAd payload) {
            AdScreenInfo info = payload.screenInfo;
            int w = info.width;
            int h = info.height;
            List<ItemPlacement> placements = new ArrayList();
            List<AdEvent> events = new ArrayList();
            if (!(type == AnimationType.NONE || type == AnimationType.DISPLAY_ELEMENTS)) {
                TransitionType transitionType;
                // Ordinal 1 maps to PAUSE_RESUME and 2 to REDIRECT; any other ordinal still adds
                // an event, with a null transition type.
                switch (type.ordinal()) {
                    case 1:
                        transitionType = TransitionType.PAUSE_RESUME;
                        break;
                    case 2:
                        transitionType = TransitionType.REDIRECT;
                        break;
                    default:
                        transitionType = null;
                        break;
                }
                events.add(new AdEvent(transitionType, 0, 0, 1, w, h, null, null));
            }
            placements.add(new ItemPlacement(ItemContent.create(), 0, 0, 1, w, h, null, null));
            return new AdTemplate(w, h, placements, events);
        }
    }
}
