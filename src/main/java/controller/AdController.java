/*
 * Runs one ad slot through its whole life. requestAd moves the state from NOT_LOADED to LOADING
 * and either picks a cached ad itself by weighted random choice or starts a background check task.
 * loadAd receives the chosen AdData, moves to LOADED, builds the CreativeView, binds the template,
 * starts the verification session and joins the shared TimerHub so that onPulse runs on each tick.
 * While loaded, ticks, viewability samples and user actions (click, replay, questionnaire answer,
 * URL open, close) become analytics events, tracker pings and listener callbacks posted to the
 * dispatcher's handler. The state field, guarded by stateLock, gates every transition. sessionRef
 * holds the loaded AdData that most methods read, and the two error reporters move to ERROR once
 * and tear the view down on the main thread.
 */
package controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import asset.AdAsset;
import cache.DiskCache;
import check.AdCheckCallback;
import check.AdCheckDispatcher;
import check.ErrorTask;
import check.RandomSelector;
import check.ShowAdTask;
import com.five_corp.ad.internal.exception.AdCreateException;
import config.MediaConfig;
import config.SlotConfig;
import ad.core.AdCandidate;
import ad.core.AdCheckDependencies;
import ad.core.AdCheckTask;
import ad.core.AdClickEvent;
import ad.core.AdClosedEvent;
import ad.core.AdDismissEvent;
import ad.core.AdError;
import ad.core.AdErrorEvent;
import ad.core.AdListener;
import ad.core.AdLoadState;
import ad.core.AdLoadedEvent;
import ad.core.AdPlayability;
import ad.core.AdSelector;
import ad.core.CachedAdState;
import ad.core.ErrorCallback;
import ad.core.ErrorCode;
import ad.core.PreloadLevel;
import ad.core.ReplayNotifier;
import ads.cache.AdScore;
import ads.cache.CachedAd;
import ads.cache.CcId;
import app.ixdevel.DownloadManager;
import event.AdEvent;
import event.ErrorEvent;
import event.ImpressionTracker;
import event.ScreenMode;
import event.ViewabilityItem;
import model.AdEventType;
import model.ImpressionMode;
import model.MeasurementType;
import model.TrackingEntry;
import model.TrackingEventType;
import app.verification2.ImpressionTask;
import app.verification2.OmidReflection;
import app.verification2.OmidSessionManager;
import request.EventSendTask;
import request.SendEventTask;
import request.TrackerNotifyTask;
import imageloader.ResourceState;
import util.Result2;
import session.AdCheckRequest;
import session.AdData;
import session.AdSessionConfig;
import session.SessionFactory;
import session.SessionResult;
import timer.PulseTask;
import timer.SessionListener;
import timer.TimerHub;
import ad.focus.FocusState;
import viewstate.StateHolder;
import viewstate.StateObserver;
import viewstate.StateSource;
import viewstate.ViewState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Acts as a tick listener, a view-state observer and an error sink for its own session. The
 * constructor registers it with StateHolder, and loadAd registers it with TimerHub; both hold it
 * through weak references.
 */
public final class AdController implements SessionListener, AdEventListener2,
                                           StateObserver, ErrorCallback {

    public final Context context;
    public final AdEnvironment adEnvironment;
    public final AdSessionConfig slot;
    public final DownloadManager downloadManager;
    public final AdListener callbackDispatcher;
    public final Handler mainHandler;

    /**
     * Null until loadAd creates the view, and null again after releaseView, so each user-facing
     * method checks it before reading playback duration.
     */
    public CreativeView creativeView = null;
    public AdViewWrapper viewWrapper;
    public boolean isStarted = false;
    /**
     * Taken from the loaded cached ad's expiryMs in loadAd.
     */
    public Long loadTimeoutMillis = null;
    public final TemplateView renderer;
    /**
     * Deadline on the SystemClock.uptimeMillis scale, checked by onPulse while the controller is
     * not active; markReady puts it back to Long.MAX_VALUE, which turns the check off.
     */
    public long expiryMillis = Long.MAX_VALUE;

    public final StateHolder stateManager;
    /**
     * Set once per load by loadAd and read without locking everywhere else; a null value means no
     * ad is loaded, and the action handlers report an error in that case.
     */
    public final AtomicReference<AdData> sessionRef = new AtomicReference<>(null);

    /**
     * Set by markReady; onPulse uses it to choose between driving playback and checking the ready
     * deadline.
     */
    public boolean active = false;

    /**
     * Per event type, the client-side tracker URLs already pinged, so that fireTrackers sends each
     * of them at most once for the life of this controller.
     */
    public final EnumMap<TrackingEventType, Set<String>> firedEvents =
            new EnumMap<>(TrackingEventType.class);

    public boolean closed = false;
    /**
     * Created in loadAd; updateViewability reads its items with no null check, so viewability
     * updates depend on a successful load.
     */
    public ImpressionTracker impressionTracker = null;
    /**
     * Highest visibility score seen so far, carried in every AdEvent that createEvent builds.
     */
    public double maxProgressRatio = 0.0;
    public final Object stateLock = new Object();
    /**
     * Lifecycle state that is read and changed only while holding stateLock, so two transitions
     * can never both pass the same check.
     */
    public AdState state = AdState.NOT_LOADED;

    /**
     * When set, createEvent reports FULL_SCREEN mode, onPulse updates its margins and progress
     * views, and findActivity takes its activity first.
     */
    public AdDisplayController activityBinding = null;

    public AdController(final Context context, final AdEnvironment adEnvironment,
                        final AdSessionConfig slot, final TemplateView renderer,
                        final AdListener callbackDispatcher) {
        this.context = context;
        this.adEnvironment = adEnvironment;
        this.renderer = renderer;
        this.callbackDispatcher = callbackDispatcher;
        this.downloadManager = adEnvironment.downloadManager;
        this.slot = slot;
        this.mainHandler = new Handler(Looper.getMainLooper());
        final StateSource source;
        // The initial view-state source is read under the tracking event's lock, so the holder
        // starts from a consistent value.
        synchronized (adEnvironment.trackingEvent.lock) {
            source = adEnvironment.trackingEvent.source;
        }
        this.stateManager = new StateHolder(source);
        // The controller adds itself to its own state holder's observers through a WeakReference,
        // so that registration alone does not keep it alive, and it then receives
        // onVisibilityChanged for every state change.
        synchronized (this.stateManager.lock) {
            ((ArrayList) this.stateManager.observers.references).add(new WeakReference(this));
        }
    }

    // ── Pulse (tick) ────────────────────────────────────────────────────

    @Override
    public final void onPulse() {
        // Once ready, each tick moves the creative's playback forward and pushes the current
        // position to the full-screen progress views, if any.
        if (this.active) {
            if (this.creativeView != null) {
                this.creativeView.updatePlayback();
            }
            if (this.activityBinding != null) {
                this.activityBinding.updateLayoutMargins();
                // The value from getDuration is passed to both progress views as their current
                // position.
                final int positionMillis = this.activityBinding.creativeView.getDuration();
                if (this.activityBinding.primaryView != null) {
                    this.activityBinding.primaryView.updateProgress(positionMillis);
                }
                if (this.activityBinding.secondaryView != null) {
                    this.activityBinding.secondaryView.updateProgress(positionMillis);
                }
            }
        } else if (SystemClock.uptimeMillis() > this.expiryMillis) {
            this.reportError(new AdError(ErrorCode.AD_CONTROLLER_READY_TIMEOUT, null, null, null), 0);
        }
    }

    // ── Visibility changes ──────────────────────────────────────────────

    @Override
    public final void onVisibilityChanged(final ViewState state) {
        // Focus decides both whether the creative plays and what volume the verification session
        // sees.
        final boolean fire = state.isFocused();
        if (this.creativeView != null) {
            this.creativeView.onFocusChanged(fire);
        }
        final AdData adData = this.sessionRef.get();
        if (adData != null && adData.impressionTask != null) {
            final ImpressionTask task = adData.impressionTask;
            if (task.adSessionConfig != null) {
                // The verification session is told full volume (1.0) when focused and silence
                // (0.0) otherwise; a failed reflective call is only logged, and the focus change
                // still stands.
                final Result2 result = OmidReflection.invokeReflective(
                        Void.TYPE, OmidReflection.volumeChangeMethod,
                        task.adSessionConfig, fire ? 1.0f : 0.0f);
                if (!result.ok) {
                    MessageReporter.reportMessage(result.error.getMessage());
                }
            }
        }
    }

    // ── createEvent ─────────────────────────────────────────────────────

    public final AdEvent createEvent(final AdEventType eventType, final long position) {
        // The screen mode comes only from whether a full-screen binding exists.
        final ScreenMode screenModel = (this.activityBinding != null)
                ? ScreenMode.FULL_SCREEN
                : ScreenMode.NORMAL;
        final AdData adData = this.sessionRef.get();
        final ViewState trackerState = this.stateManager.getState();
        final double maxRatio = this.maxProgressRatio;
        final long sessionTime;
        // sessionTime is read under the AdData's own monitor because other code may update it.
        // sessionRef must already hold a value here, since synchronizing on null throws
        // NullPointerException.
        synchronized (adData) {
            sessionTime = adData.sessionTime;
        }
        return new AdEvent(adData.cachedAd, adData.sessionConfig, eventType, screenModel,
                trackerState, adData.displayConfig, adData.interstitial, position,
                sessionTime, maxRatio);
    }

    // ── onQuestionnaireAnswer ───────────────────────────────────────────

    public final void onQuestionnaireAnswer(final int answerIndex) {
        // Playback position is 0 when there is no creative view, so the event and any error still
        // carry a position.
        final int durationMillis = (this.creativeView != null)
                ? this.creativeView.getDuration() : 0;
        if (this.sessionRef.get() == null) {
            this.reportError(
                    new AdError(ErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_ANSWER, null, null, null),
                    durationMillis);
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            // The answer index is sent as a decimal string under "ch"; index 2 becomes "2".
            params.put("ch", answerIndex + "");
            final AdEvent event = this.createEvent(AdEventType.QUESTIONNAIRE, durationMillis);
            event.extraParams = params;
            this.sendEvent(event);
        }
    }

    // ── onReplay ────────────────────────────────────────────────────────

    public final void onReplay(final int durationMillis, final boolean fromUserAction) {
        if (this.sessionRef.get() == null) {
            this.reportError(
                    new AdError(ErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_REPLAY, null, null, null),
                    durationMillis);
            return;
        }
        // The analytics event and the REWIND trackers are sent only for replays the user starts;
        // automatic replays only pause the creative and notify the listener.
        if (fromUserAction) {
            this.sendEvent(this.createEvent(AdEventType.REPLAY, durationMillis));
            this.fireTrackers(TrackingEventType.REWIND);
        }
        if (this.creativeView != null) {
            this.creativeView.pausePlayback();
        }
        final AdListener callbackDispatcher = this.callbackDispatcher;
        // The listener callback is posted to the dispatcher's handler, so it runs on that
        // handler's thread rather than the caller's.
        callbackDispatcher.handler.post(new ReplayNotifier(callbackDispatcher));
    }

    // ── updateViewability ───────────────────────────────────────────────

    public final void updateViewability(final long actualPosition, final double visibilityScore) {
        // Every sample raises the running maximum first, even when no impression item is still
        // waiting.
        this.maxProgressRatio = Math.max(this.maxProgressRatio, visibilityScore);
        for (final ViewabilityItem item : (ArrayList<ViewabilityItem>) this.impressionTracker.items) {
            // Only unfinished items measured with REAL time are advanced; finished items keep
            // their accumulated value.
            if (!item.done && item.rule.measurementType == MeasurementType.REAL) {
                final double rate = item.rule.ratio;
                // A ratio of 0 or less counts any visible pixels. Higher ratios are capped at
                // 0.99, so a rule asking for 1.0 can still be met by a score of 0.99.
                final boolean conditionMet = (rate <= 0.0)
                        ? (visibilityScore > 0.0)
                        : (visibilityScore >= Math.min(rate, 0.99));
                if (conditionMet) {
                    if (item.started) {
                        // The first qualifying sample only starts the clock. Example with ratio
                        // 0.5 and durationMs 2000: samples at 0, 1000 and 2000 ms with a score of
                        // 0.6 give 0, then 1000, then 2000, and the third sample marks the item
                        // done and fires onReached.
                        item.accumulatedMs += actualPosition - item.lastTimestamp;
                    } else {
                        item.started = true;
                    }
                    if (item.accumulatedMs >= item.rule.durationMs) {
                        item.done = true;
                        item.callback.onReached(item.accumulatedMs, item.rule);
                    }
                } else if (item.started) {
                    // In SUCCESSION mode, dropping below the threshold throws away the accumulated
                    // time, so the visible time must be continuous. Other modes keep adding time
                    // across gaps.
                    if (item.rule.mode == ImpressionMode.SUCCESSION) {
                        item.accumulatedMs = 0L;
                    }
                    item.started = false;
                }
                // Updated on every sample, visible or not, so time spent below the threshold is
                // never added to the next visible interval.
                item.lastTimestamp = actualPosition;
            }
        }
    }

    // ── loadAd ──────────────────────────────────────────────────────────

    public final void loadAd(final AdData adData) {
        // Checks for LOADING and switches to LOADED in one locked step, so a second loadAd, or one
        // that arrives after an error, sees a non-LOADING state and is rejected.
        final AdState state;
        synchronized (this.stateLock) {
            state = this.state;
            if (this.state == AdState.LOADING) {
                this.state = AdState.LOADED;
            }
        }
        // Any state other than LOADING is reported with its name, for example "CurrentState:
        // ERROR".
        if (state != AdState.LOADING) {
            this.reportError(
                    new AdError(ErrorCode.AD_CONTROLLER_UNEXPECTED_STATE_ON_LOADED,
                            "CurrentState: " + state.name(), null, null),
                    0);
            return;
        }
        this.sessionRef.set(adData);
        // The loaded AdData is published before the view is built, so error events raised during
        // setup already carry the session.
        this.loadTimeoutMillis = adData.cachedAd.expiryMs;
        // When creation fails, reportFatalError moves the state to ERROR and loadAd returns
        // without the LOAD event, the trackers, timer registration or the loaded callback.
        setup:
        {
            final CreativeView creatManager;
            try {
                creatManager = CreativeView.create(
                        this.context, this.adEnvironment, adData, this);
            } catch (AdCreateException e) {
                this.reportFatalError(new AdError(e.errorCode, null, null, null));
                return;
            }
            // The impression tracker gets this controller as its callback target, and
            // updateViewability then feeds it samples.
            this.impressionTracker = new ImpressionTracker(
                    adData.cachedAd, this.adEnvironment.viewabilityConfig, this);
            final StateHolder stateManager = this.stateManager;
            final SlotConfig slotConfig = adData.slotConfig;
            final ViewState trackerState;
            final ArrayList observers;
            // The slot's configured focus replaces the slotFocus part of the view state, and the
            // observer list is copied under the lock so that callbacks run outside it.
            synchronized (stateManager.lock) {
                final ViewState previous = stateManager.current;
                trackerState = stateManager.current = new ViewState(previous.appFocus,
                        previous.playerFocus, slotConfig.focusState, previous.deviceFocus);
                observers = stateManager.observers.snapshot();
            }
            // This controller is among the observers, but creativeView is still unset at this
            // point, so only the verification volume part of its handler takes effect here.
            for (final StateObserver observer : (ArrayList<StateObserver>) observers) {
                observer.onVisibilityChanged(trackerState);
            }
            this.creativeView = creatManager;
            this.viewWrapper = new AdViewWrapper(creatManager);
            // Because the observer call above ran before creativeView was assigned, the new view
            // is given the current focus explicitly.
            creatManager.onFocusChanged(this.isFocused());
            binding:
            {
                // Template rendering is optional; when a renderer is supplied, its template asset
                // is looked up by the slot id of the session.
                if (this.renderer != null) {
                    final AdAsset asset = CachedAd.findAssetByKey(
                            adData.cachedAd, adData.sessionConfig.slotId);
                    // With no template, an error is reported and the rest of the binding block is
                    // skipped, verification start included. The LOAD event, trackers, timer
                    // registration and loaded callback below still run.
                    if (asset == null || asset.template == null) {
                        this.reportError(new AdError(ErrorCode.TEMPLATE_ASSET_NOT_FOUND, null, null, null), 0);
                        break binding;
                    }
                    final AdActionListener actionListener = new AdActionListener(this);
                    this.renderer.bind(this.creativeView, adData, this, actionListener, null);
                    this.renderer.setTemplate(asset.template);
                    this.viewWrapper.attach(this.renderer);
                }
                if (adData.impressionTask != null) {
                    final ImpressionTask task = adData.impressionTask;
                    // The creative view is registered with the verification context before the
                    // session starts; each failure is reported as a resource-load verification
                    // error, and loading goes on.
                    final Result2 result = OmidReflection.invokeReflective(
                            Void.TYPE, OmidReflection.registerAdViewMethod,
                            task.context, new Object[]{this.creativeView});
                    if (!result.ok) {
                        ((OmidSessionManager) task.listener).reportVerificationErrors(
                                OmidSessionManager.VerificationError.ERROR_DURING_RESOURCE_LOAD,
                                task.verificationScript, result.error);
                    }
                    final ImpressionTask task2 = adData.impressionTask;
                    final Result2 result2 = OmidReflection.invokeReflective(
                            Void.TYPE, OmidReflection.startAdSessionMethod, task2.context, new Object[0]);
                    if (!result2.ok) {
                        ((OmidSessionManager) task2.listener).reportVerificationErrors(
                                OmidSessionManager.VerificationError.ERROR_DURING_RESOURCE_LOAD,
                                task2.verificationScript, result2.error);
                    }
                }
            }
        }
        // The LOAD analytics event and the LOADED trackers go out before the controller joins the
        // tick timer.
        this.sendEvent(this.createEvent(AdEventType.LOAD, 0L));
        this.fireTrackers(TrackingEventType.LOADED);
        final TimerHub timerHub = this.adEnvironment.timerHub;
        // Registers with TimerHub only if not already present, so repeated loads do not add
        // duplicate listeners. The shared Timer is created on first use, with the period as both
        // the initial delay and the interval.
        synchronized (timerHub.lock) {
            if (!timerHub.listeners.snapshot().contains(this)) {
                ((ArrayList) timerHub.listeners.references).add(new WeakReference(this));
                if (timerHub.timer == null) {
                    (timerHub.timer = new Timer())
                            .schedule(new PulseTask(timerHub), timerHub.periodMillis, timerHub.periodMillis);
                }
            }
        }
        final AdListener callbackDispatcher = this.callbackDispatcher;
        // The loaded callback is posted last, after the view and ticks are ready.
        callbackDispatcher.handler.post(new AdLoadedEvent(callbackDispatcher));
    }

    // ── openUrl ─────────────────────────────────────────────────────────

    public final void openUrl(final String s) {
        // Does nothing before load or after releaseView, because the event needs a playback
        // position.
        if (this.creativeView == null) {
            return;
        }
        final int durationMillis = this.creativeView.getDuration();
        final HashMap<String, String> params = new HashMap<String, String>();
        // The destination URL is recorded under "to" in the OPEN_URL event before the browser
        // intent is started.
        params.put("to", s);
        final AdEvent event = this.createEvent(AdEventType.OPEN_URL, durationMillis);
        event.extraParams = params;
        this.sendEvent(event);
        final Uri parse = Uri.parse(s);
        final Intent intent = new Intent("android.intent.action.VIEW", parse);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
        // is not an Activity.
        intent.setFlags(268435456);
        this.context.startActivity(intent);
    }

    // ── handleError ─────────────────────────────────────────────────────

    public final void handleError(final AdError error) {
        // For NO_AD errors, a resource refresh is started if the stored resources are older than
        // the media config's refresh interval; without a config it uses 1800000 ms, which is 30
        // minutes. For example, resources stamped at T are refreshed once the wall clock passes T
        // + 1800000.
        if (error.getType() == ErrorType.NO_AD) {
            final AdEnvironment dependencies = this.adEnvironment;
            final ResourceState state = dependencies.resourceStore.current();
            final MediaConfig assetConfig = state.config;
            final long refreshInterval = (assetConfig != null)
                    ? assetConfig.refreshIntervalMillis : 1800000L;
            dependencies.clock.getClass();
            if (System.currentTimeMillis() > state.timestamp + refreshInterval) {
                dependencies.refresher.refresh();
            }
        }
        // Every error that reaches this method ends the session as fatal, whether or not a refresh
        // was started.
        this.reportFatalError(error);
    }

    // ── onClick ─────────────────────────────────────────────────────────

    public final void onClick() {
        // Position defaults to 0 without a creative view, matching the other action handlers.
        final int durationMillis = (this.creativeView != null)
                ? this.creativeView.getDuration() : 0;
        final AdData adData = this.sessionRef.get();
        if (adData == null) {
            this.reportError(
                    new AdError(ErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_CLICK, null, null, null),
                    durationMillis);
            return;
        } else {
            final AdData sessionData = this.sessionRef.get();
            if (sessionData == null) {
                this.reportError(
                        new AdError(ErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_DO_REDIRECT, null, null, null),
                        durationMillis);
            } else {
                final AdEvent redirectEvent =
                        this.createEvent(AdEventType.REDIRECT, durationMillis);
                // redirectEnabled decides whether the listener hears about the click; the same
                // flag is passed to the background task that opens the click URL.
                final boolean invokeListener =
                        this.adEnvironment.redirectEnabled.get();
                if (invokeListener) {
                    this.callbackDispatcher.handler.post(
                            new AdClickEvent(this.callbackDispatcher));
                }
                this.fireTrackers(TrackingEventType.CLICK_BEACON);
                // Opening the click URL runs on a new thread, after the CLICK_BEACON trackers have
                // been queued.
                new Thread(new OpenClickUrlTask(
                        this, redirectEvent, sessionData, invokeListener)).start();
            }
        }
        // After a click with a loaded session, a click interaction is reported to the verification
        // session; failures are only logged.
        if (adData.impressionTask != null) {
            final ImpressionTask task = adData.impressionTask;
            if (task.adSessionConfig != null) {
                final Result2 result = OmidReflection.invokeReflective(
                        Void.TYPE, OmidReflection.adUserInteractionMethod,
                        task.adSessionConfig,
                        new Object[]{OmidReflection.clickInteraction});
                if (!result.ok) {
                    MessageReporter.reportMessage(result.error.getMessage());
                }
            }
        }
    }

    // ── markReady ───────────────────────────────────────────────────────

    public final void markReady() {
        // Marks the ad as ready, so that onPulse drives playback, and turns off the ready
        // deadline.
        this.active = true;
        this.expiryMillis = Long.MAX_VALUE;
        final ResourceState assetState = this.adEnvironment.resourceStore.current();
        // The READY event is sent only when the current media config asks for it through
        // notifyReady.
        if (assetState.config != null && assetState.config.notifyReady) {
            this.sendEvent(this.createEvent(AdEventType.READY, 0L));
        }
        final AdData adData = this.sessionRef.get();
        if (adData == null) {
            return;
        }
        if (adData.impressionTask != null) {
            final ImpressionTask task = adData.impressionTask;
            // The verification session's loaded signal goes through adEvents, not through the
            // context that loadAd used.
            final Result2 result = OmidReflection.invokeReflective(
                    Void.TYPE, OmidReflection.loadedMethod, task.adEvents, new Object[0]);
            if (!result.ok) {
                MessageReporter.reportMessage(result.error.getMessage());
            }
        }
    }

    // ── requestAd ───────────────────────────────────────────────────────

    public final void requestAd() {
        // Checks for NOT_LOADED and switches to LOADING in one locked step; a second request is
        // reported as fatal with the state it found.
        final AdState state;
        synchronized (this.stateLock) {
            state = this.state;
            if (this.state == AdState.NOT_LOADED) {
                this.state = AdState.LOADING;
            }
        }
        if (state != AdState.NOT_LOADED) {
            this.reportFatalError(new AdError(ErrorCode.AD_CONTROLLER_UNEXPECTED_STATE_ON_LOAD,
                    "CurrentState: " + state.name(), null, null));
            return;
        }
        final AdCheckDispatcher dispatch = this.adEnvironment.checkDispatcher;
        final AdSessionConfig slotData = this.slot;
        final ViewState trackerState = this.stateManager.getState();
        final SessionFactory builder = dispatch.sessionFactory;
        final long now = System.currentTimeMillis();
        final ResourceState assetState = builder.resourceProvider.current();
        final AdSelector candBuilder = assetState.key;
        final DiskCache cacheLookup = builder.diskCache;
        final ArrayList<AdCandidate> candidates = new ArrayList<AdCandidate>();
        // Builds one candidate per cached ad, pairing its cache state with its last shown time (0
        // if never shown), its slot weight and whether it can play.
        for (final Object entry : candBuilder.cachedAds) {
            final CachedAd cachedAd = (CachedAd) entry;
            final Long lastTime = (Long) candBuilder.lastShownTimes.get(cachedAd.ccId);
            final long realLastTime = (lastTime != null) ? lastTime : 0L;
            final String slotId = slotData.slotId;
            final CcId ccId = cachedAd.ccId;
            int weight = 0;
            boolean found = false;
            // Without a weight list for the slot, every ad gets weight 1. With a list, an ad
            // absent from it gets weight 0. For example, scores [A:3, B:1] give C a weight of 0.
            if (candBuilder.slotWeights.get(slotId) == null) {
                weight = 1;
                found = true;
            } else {
                final Iterator<AdScore> iterator =
                        ((List<AdScore>) candBuilder.slotWeights.get(slotId)).iterator();
                while (iterator.hasNext()) {
                    final AdScore adScore = iterator.next();
                    if (adScore.ccId.equals(ccId)) {
                        weight = adScore.score;
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                weight = 0;
            }
            // Preload level comes from the disk cache, and playability is judged at the same now
            // used for every candidate in this pass.
            final CachedAdState state2 = AdSelector.stateOf(cachedAd, cacheLookup);
            final boolean isPlayable = AdPlayability.isPlayable(
                    cachedAd, slotData.slotId, slotData.adType,
                    state2.preloadLevel, now);
            candidates.add(new AdCandidate(state2, realLastTime, weight, isPlayable));
        }

        final Result2 result;
        // Request building fails with EMPTY_MEDIA_CONFIG, BAD_SLOT_ID or FORCED_CHECK_NOT_ALLOWED;
        // each failure is posted as an ErrorTask below.
        if (assetState.config == null) {
            final AdError err = new AdError(ErrorCode.EMPTY_MEDIA_CONFIG, "media config is empty", null, null);
            result = Result2.failure(err);
        } else {
            SlotConfig matched = null;
            // A slot matches only when both its id and its ad types fit; with no break, the last
            // matching entry in the list is used.
            for (final SlotConfig sc : (ArrayList<SlotConfig>) assetState.config.slots) {
                if (sc.adTypes.contains(slotData.adType) && sc.slotId.equals(slotData.slotId)) {
                    matched = sc;
                }
            }
            if (matched == null) {
                final AdError err = new AdError(ErrorCode.BAD_SLOT_ID,
                        "config for slot id " + slotData.slotId + " is not found", null, null);
                result = Result2.failure(err);
            } else if (slotData.forceCheck && !matched.allowUnchecked) {
                final AdError err = new AdError(ErrorCode.FORCED_CHECK_NOT_ALLOWED, null, null, null);
                result = Result2.failure(err);
            } else {
                result = Result2.success(new AdCheckRequest(
                        slotData, assetState.config, matched, candidates,
                        builder.newSessionId(), trackerState, now));
            }
        }

        if (result.ok) {
            final AdCheckRequest data = (AdCheckRequest) result.value;
            SlotConfig slotCfg = null;
            // The routing lookup goes by slot id alone and stops at the first match.
            for (final SlotConfig lp : (ArrayList<SlotConfig>) data.mediaConfig.slots) {
                if (lp.slotId.equals(data.sessionConfig.slotId)) {
                    slotCfg = lp;
                    break;
                }
            }
            if (slotCfg != null) {
                // Slots without useCheckTask choose an ad locally on this thread; the others go to
                // a check task on a new thread.
                if (!slotCfg.useCheckTask) {
                    final RandomSelector ctFactory = dispatch.randomSelector;
                    final AdSessionConfig slot = data.sessionConfig;
                    final Result2 selectionResult;
                    // Suppression is a random draw; with suppressionRate 0.1, about one request in
                    // ten fails with SUPPRESSED before any candidate is looked at.
                    if (ctFactory.random.nextDouble() < data.slotConfig.suppressionRate) {
                        selectionResult = Result2.failureWithCode(ErrorCode.SUPPRESSED);
                    } else {
                        final ArrayList<AdCandidate> filtered = new ArrayList<AdCandidate>();
                        for (final AdCandidate candidate : (ArrayList<AdCandidate>) data.candidates) {
                            final String slotIdx = slot.slotId;
                            final SlotTypeKey type = slot.adType;
                            final long nowMillis = data.timestamp;
                            final CachedAd ad = candidate.state.ad;
                            // A candidate must have an asset for this slot and format and must not
                            // have ended before the request time.
                            if (AdPlayability.hasAssetForFormat(ad, slotIdx, type) && ad.endTime >= nowMillis) {
                                // Candidates whose resources list holds this slot id are skipped,
                                // as are those whose trackers list exists but lacks it.
                                if (ad.resources != null && ad.resources.contains(slotIdx)) continue;
                                if (ad.trackers != null && !ad.trackers.contains(slotIdx)) continue;
                                // Zero weight, which includes ads missing from the slot's weight
                                // list, can never be chosen.
                                if (candidate.weight <= 0) continue;
                                final PreloadLevel level = candidate.state.preloadLevel;
                                // Only ads cached to COMPLETE or ENOUGH whose last shown time is
                                // not in the future stay in the pool.
                                if ((level == PreloadLevel.COMPLETE || level == PreloadLevel.ENOUGH)
                                        && candidate.lastShownTime <= nowMillis) {
                                    filtered.add(candidate);
                                }
                            }
                        }
                        Result2 checkResult = null;
                        // Weighted random pick; candidates without a session are dropped and the pick repeats.
                        while (!filtered.isEmpty()) {
                            // Each entry in weightBounds holds the start of a candidate's range.
                            // Weights 3, 1 and 6 give bounds 0, 3 and 4 with a total of 10.
                            final double[] weightBounds = new double[filtered.size()];
                            double totalWeight = 0.0;
                            int filteredCount2 = 0;
                            for (final AdCandidate candidate : filtered) {
                                weightBounds[filteredCount2++] = totalWeight;
                                totalWeight += candidate.weight;
                            }
                            // With the bounds above, a draw of 5.2 fails the ranges [0,3) and
                            // [3,4) and stops at index 2, because the last index is reached
                            // through the limit check with no upper bound needed.
                            final double randomValue = ctFactory.random.nextDouble() * totalWeight;
                            int selectedIndex = 0;
                            while (true) {
                                final int limit = filteredCount2 - 1;
                                if (selectedIndex >= limit) {
                                    selectedIndex = limit;
                                    break;
                                }
                                if (weightBounds[selectedIndex] <= randomValue
                                        && randomValue < weightBounds[selectedIndex + 1]) {
                                    break;
                                }
                                ++selectedIndex;
                            }
                            // The picked candidate is removed before the session is created, so
                            // one that yields no session is not drawn again, and the loop ends
                            // when the pool is empty.
                            final AdCandidate selected = filtered.remove(selectedIndex);
                            final SessionResult session = ctFactory.sessionFactory.create(selected.state.ad);
                            if (session != null) {
                                checkResult = Result2.success(session);
                                break;
                            }
                        }
                        // When no candidate produced a session, any stored load error is taken and
                        // cleared under its lock; otherwise the failure is NO_CACHED_AD.
                        if (checkResult == null) {
                            final AdLoadState loadState = ctFactory.loadState;
                            final AdError loadResult;
                            synchronized (loadState.lock) {
                                loadResult = loadState.loadResult;
                                loadState.loadResult = null;
                            }
                            checkResult = Result2.failure(loadResult == null
                                    ? new AdError(ErrorCode.NO_CACHED_AD, null, null, null)
                                    : loadResult);
                        }
                        selectionResult = checkResult;
                    }
                    if (selectionResult.ok) {
                        final SessionResult sessionResult = (SessionResult) selectionResult.value;
                        // Success and failure are both posted to the dispatcher's handler, so the
                        // outcome is delivered on that thread rather than inside requestAd.
                        dispatch.handler.post(new ShowAdTask(dispatch, sessionResult, data, this));
                    } else {
                        final AdError error = selectionResult.error;
                        dispatch.handler.post(new ErrorTask(this, error));
                    }
                } else {
                    // The check task runs on a new thread and reports back through
                    // AdCheckCallback, which holds this controller and the request.
                    final AdCheckDependencies checkDependencies = dispatch.checkDependencies;
                    final AdCheckCallback ctRunnable = new AdCheckCallback(dispatch, this, data);
                    new Thread(new AdCheckTask(checkDependencies, data, ctRunnable)).start();
                }
            } else {
                // The request was built from a matched slot, but the routing lookup by id alone
                // found no slot here.
                dispatch.handler.post(
                        new ErrorTask(this,
                                new AdError(ErrorCode.AD_CHECK_ERROR_SLOT_CONFIG_NOT_FOUND, null, null, null)));
            }
        } else {
            final AdError errorFinal = result.error;
            dispatch.handler.post(new ErrorTask(this, errorFinal));
        }
    }

    // ── reportFatalError ────────────────────────────────────────────────

    public final void reportFatalError(final AdError error) {
        // The first error moves to ERROR, and every later report returns here, so the error event
        // and callback are sent once per controller.
        synchronized (this.stateLock) {
            if (this.state == AdState.ERROR) {
                return;
            }
            this.state = AdState.ERROR;
        }
        final AdData adData = this.sessionRef.get();
        final ErrorEvent evt = new ErrorEvent(adData, this.slot, error,
                this.stateManager.getState(), 0L);
        final AdCheckDependencies deps = this.adEnvironment.checkDependencies;
        // The error event carries position 0 and goes out through the disk cache's task queue, not
        // the calling thread.
        deps.diskCache.submit(new SendEventTask(evt, deps.requestFactory, deps.httpClient, deps.adSettings));
        this.fireTrackers(TrackingEventType.ERROR);
        final AdListener callbackDispatcher = this.callbackDispatcher;
        final ErrorType type = error.getType();
        // This path tells the listener through AdErrorEvent with the error's type.
        callbackDispatcher.handler.post(new AdErrorEvent(callbackDispatcher, type));
        // View teardown is posted to the main thread, which lets this method be called from
        // background tasks.
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (AdController.this.activityBinding != null) {
                    AdController.this.activityBinding.destroy();
                    AdController.this.activityBinding = null;
                }
                AdController.this.releaseView();
            }
        });
    }

    // ── reportError ─────────────────────────────────────────────────────

    public final void reportError(final AdError error, final int durationMillis) {
        // Same once-only ERROR transition as reportFatalError, shared through the same state, so
        // only one of the two reporters ever acts.
        synchronized (this.stateLock) {
            if (this.state == AdState.ERROR) {
                return;
            }
            this.state = AdState.ERROR;
        }
        final AdData adData = this.sessionRef.get();
        // Unlike the fatal path, the error event records the playback position passed in by the
        // caller.
        final ErrorEvent evt = new ErrorEvent(adData, this.slot, error,
                this.stateManager.getState(), durationMillis);
        final AdCheckDependencies deps = this.adEnvironment.checkDependencies;
        deps.diskCache.submit(new SendEventTask(evt, deps.requestFactory, deps.httpClient, deps.adSettings));
        this.fireTrackers(TrackingEventType.ERROR);
        final AdListener callbackDispatcher = this.callbackDispatcher;
        final ErrorType type = error.getType();
        // This path tells the listener through AdClosedEvent with the error's type.
        callbackDispatcher.handler.post(new AdClosedEvent(callbackDispatcher, type));
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (AdController.this.activityBinding != null) {
                    AdController.this.activityBinding.destroy();
                    AdController.this.activityBinding = null;
                }
                AdController.this.releaseView();
            }
        });
    }

    // ── fireTrackers ────────────────────────────────────────────────────

    public final void fireTrackers(final TrackingEventType eventType) {
        // Without a loaded session or tracker list, nothing is sent.
        final AdData adData = this.sessionRef.get();
        if (adData == null) {
            return;
        }
        final ArrayList<TrackingEntry> trackers = adData.cachedAd.extras;
        if (trackers == null) {
            return;
        }
        for (final TrackingEntry tracker : trackers) {
            if (tracker.type == eventType) {
                // Server-side trackers are pinged every time their event type fires, with no
                // duplicate check.
                if (eventType.serverSide) {
                    final AdCheckDependencies deps = this.adEnvironment.checkDependencies;
                    deps.memoryCache.submit(new TrackerNotifyTask(tracker.url, deps.httpClient));
                } else {
                    // Client-side trackers fire at most once per URL and event type.
                    if (!this.firedEvents.containsKey(eventType)) {
                        this.firedEvents.put(eventType, new HashSet<String>());
                    }
                    // Set.add returns false for a URL already pinged for this event type, so that
                    // tracker is skipped.
                    if (!this.firedEvents.get(eventType).add(tracker.url)) {
                        continue;
                    }
                    final AdCheckDependencies deps2 = this.adEnvironment.checkDependencies;
                    deps2.memoryCache.submit(new TrackerNotifyTask(tracker.url, deps2.httpClient));
                }
            }
        }
    }

    // ── sendEvent ───────────────────────────────────────────────────────

    public final void sendEvent(final AdEvent event) {
        final AdCheckDependencies deps = this.adEnvironment.checkDependencies;
        // Events are queued on the disk cache's executor, so sendEvent returns without waiting for
        // the network.
        deps.diskCache.submit(new EventSendTask(event, deps.requestFactory, deps.httpClient));
    }

    // ── setFocusEnabled ─────────────────────────────────────────────────

    public final void setFocusEnabled(final boolean enableFocus) {
        final StateHolder stateManager = this.stateManager;
        final ViewState updatedState;
        final ArrayList observers;
        synchronized (stateManager.lock) {
            final ViewState previous = stateManager.current;
            final FocusState focusState = enableFocus ? FocusState.ENABLED : FocusState.DISABLED;
            // Only the app focus part of the view state changes; player, slot and device focus are
            // copied from the previous state.
            updatedState = stateManager.current = new ViewState(focusState,
                    previous.playerFocus, previous.slotFocus, previous.deviceFocus);
            observers = stateManager.observers.snapshot();
        }
        // Observers are notified outside the lock from the copied list, which includes this
        // controller through onVisibilityChanged.
        for (final StateObserver observer : (ArrayList<StateObserver>) observers) {
            observer.onVisibilityChanged(updatedState);
        }
    }

    /**
     * Drops the creative view and detaches the renderer; calling it again finds creativeView
     * already null and nothing left to remove.
     */
    public final void releaseView() {
        final View parent;
        if (this.creativeView != null) {
            this.creativeView.removeStaleReferences();
        }
        this.creativeView = null;
        if (this.renderer != null) {
            // The parent is captured before detaching, so it can be asked to lay out again once
            // the renderer is gone.
            parent = (ViewGroup) this.renderer.getParent();
        } else {
            parent = null;
        }
        ViewUtils.removeFromParent(this.renderer);
        if (parent != null) {
            parent.requestLayout();
        }
    }

    // ── closeAd ─────────────────────────────────────────────────────────

    public final void closeAd(final int durationMillis) {
        final AdState state;
        synchronized (this.stateLock) {
            state = this.state;
            // Closing is accepted from LOADED or ERROR, and the switch to CLOSED happens in the
            // same locked step as the check.
            if (this.state == AdState.LOADED || this.state == AdState.ERROR) {
                this.state = AdState.CLOSED;
            }
        }
        // Closing from any other state, such as LOADING, is reported as an unexpected state along
        // with that state's name.
        if (state != AdState.LOADED && state != AdState.ERROR) {
            this.reportError(
                    new AdError(ErrorCode.AD_CONTROLLER_UNEXPECTED_STATE_ON_CLOSE,
                            "CurrentState: " + state.name(), null, null),
                    durationMillis);
        } else {
            final AdData adData = this.sessionRef.get();
            if (adData == null) {
                this.reportError(new AdError(ErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_CLOSE, null, null, null),
                        durationMillis);
            } else {
                // On close, the CLOSE event and trackers go first, then the view is released, the
                // listener is told, and the verification session is finished.
                this.sendEvent(this.createEvent(AdEventType.CLOSE, durationMillis));
                this.fireTrackers(TrackingEventType.CLOSE);
                this.releaseView();
                this.callbackDispatcher.handler.post(new AdDismissEvent(this.callbackDispatcher));
                if (adData.impressionTask != null) {
                    final ImpressionTask task = adData.impressionTask;
                    final Result2 result = OmidReflection.invokeReflective(
                            Void.TYPE, OmidReflection.finishAdSessionMethod, task.context, new Object[0]);
                    if (!result.ok) {
                        MessageReporter.reportMessage(result.error.getMessage());
                    }
                }
                final SessionResult sessionResult = adData.sessionResult;
                // The session result is deactivated under its own monitor, and the focus control
                // is turned off after it.
                synchronized (sessionResult) {
                    sessionResult.active = false;
                }
                adData.focusControl.enabled = false;
            }
        }
    }

    // ── findActivity ────────────────────────────────────────────────────

    public final Result2<Activity> findActivity() {
        final Activity directActivity;
        // The activity is looked for in this order: the full-screen binding, then the context
        // itself, then the platform's activity records through reflection.
        if (this.activityBinding != null) {
            directActivity = this.activityBinding.activity;
        } else if (this.context instanceof Activity) {
            directActivity = (Activity) this.context;
        } else {
            // Falls back to the first non-paused activity record held by ActivityThread.
            try {
                // Looks up the process's ActivityThread through reflection and reads its private
                // mActivities map.
                final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                final Object sActivityThread = activityThreadClass
                        .getMethod("currentActivityThread")
                        .invoke(null, (Object[]) null);
                final Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
                mActivitiesField.setAccessible(true);
                final Map<?, ?> mActivities = (Map<?, ?>) mActivitiesField.get(sActivityThread);
                Result2<Activity> found = null;
                final Iterator<?> activityRecordIterator = mActivities.values().iterator();
                while (activityRecordIterator.hasNext()) {
                    final Object record = activityRecordIterator.next();
                    final Class<?> recordClass = record.getClass();
                    final Field pausedField = recordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    // Returns the first record whose paused flag is false, in the map's iteration
                    // order.
                    if (!pausedField.getBoolean(record)) {
                        final Field activityField = recordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        final Activity activity = (Activity) activityField.get(record);
                        found = Result2.success(activity);
                        break;
                    }
                }
                // Fails without an exception when every record is paused or the map is empty.
                if (found == null) {
                    return Result2.failure(new AdError(
                            ErrorCode.AD_CONTROLLER_GET_ACTIVITY_FAILED_WITHOUT_EXCEPTION, null, null, null));
                }
                return found;
            } catch (Exception e) {
                return Result2.failure(new AdError(
                        ErrorCode.AD_CONTROLLER_GET_ACTIVITY_FAILED_WITH_EXCEPTION, null, e, null));
            }
        }
        return Result2.success(directActivity);
    }

    // ── Accessors ───────────────────────────────────────────────────────

    public final AdData getSession() {
        return this.sessionRef.get();
    }

    /**
     * Reads under stateLock, so it sees the value left by the last finished transition.
     */
    public final AdState getState() {
        synchronized (this.stateLock) {
            return this.state;
        }
    }

    /**
     * Focus comes from the state holder's current view state, the same value observers are given.
     */
    public final boolean isFocused() {
        return this.stateManager.getState().isFocused();
    }
}
