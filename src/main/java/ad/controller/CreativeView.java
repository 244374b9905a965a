/*
 * Hosts an ad creative in a full-size inner frame, works out how much of that frame the user can
 * really see, and ties window attach and detach events to the ad controller's playback and expiry
 * timing. The static factory picks a concrete subclass from the creative type, and subclasses
 * supply playback through the abstract methods. The viewable flag and the ignored-view set are
 * read under a shared lock, so setViewable and getVisibleFraction see a consistent state. The
 * window-state tracker is registered weakly in the state holder's listener list at construction,
 * and removeStaleReferences takes it out again.
 */
package ad.controller;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import ad.core.SessionTracker;
import ad.model.AdData;
import crash.CrashReporter;
import ad.state.StateHolder;
import ad.tracking.CallbackList;
import app.ads.overlay.LayoutFrame;
import app.ixdevel.DownloadManager;
import app.ixdevel.PlayingRequestTask;
import com.five_corp.ad.internal.exception.b_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class CreativeView extends FrameLayout {
    static {
        CreativeView.class.toString();
    }

    /**
     * Guards the viewable flag and the visibility tracker's ignored views, which setViewable
     * writes and getVisibleFraction reads.
     */
    public final Object lock = new Object();
    public final Context context;
    public final AdData adData;
    public final AdController controller;
    public final Handler mainHandler;
    public final CallbackList visibilityTracker;
    public final SessionTracker windowStateTracker;
    public final LayoutFrame container;
    public final ItemFormatter focusListener;
    public final StateHolder listenerRegistry;
    /**
     * Last measure specs seen, starting at 0; onMeasure rebuilds child layout params only when
     * these change.
     */
    public int widthSpec;
    public int heightSpec;
    /**
     * While false, getVisibleFraction returns 0 without inspecting the view tree.
     */
    public boolean viewable = true;

    public CreativeView(Context context, AdData adData, StateHolder callbackList, AdController controller) {
        super(context);
        this.context = context;
        this.adData = adData;
        this.controller = controller;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.visibilityTracker = new CallbackList();
        this.windowStateTracker = new SessionTracker(this);
        this.listenerRegistry = callbackList;
        ((ArrayList) callbackList.listeners.references).add(new WeakReference(this.windowStateTracker));
        // The tracker's running state copies the holder's enabled flag as it stands at
        // construction.
        if (callbackList.enabled) {
            this.windowStateTracker.start();
        } else {
            this.windowStateTracker.stop();
        }
        // The inner frame starts with 0x0 params, which onMeasure replaces with the real size.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
        LayoutFrame layoutFrame = new LayoutFrame(context);
        layoutFrame.params = p;
        this.container = layoutFrame;
        addView(this.container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.focusListener = new ItemFormatter(this);
    }

    /**
     * Dispatches on the enum ordinal, so it depends on declaration order: 2 gives MapBacking with
     * the markup resources, 1 gives FetchContinuation with the whole environment, and any other
     * ordinal, including 0, throws.
     */
    public static CreativeView create(Context context, AdEnvironment environment, AdData adData, AdController controller) throws b_2 {
        CreativeType creativeType = adData.adInfo.creativeType;
        switch (creativeType.ordinal()) {
            case 2:
                return new MapBacking(context, adData, environment.markupResources, controller);
            case 1:
                return new FetchContinuation(context, environment, adData, controller);
            default:
                throw new RuntimeException("Unknown CreativeType: " + creativeType.value);
        }
    }

    /**
     * Returns the visible share of the inner frame, from 0 to 1; not viewable, not shown, screen
     * off, keyguard up, window hidden or any transparent ancestor each return 0 before any area is
     * measured.
     */
    public final double getVisibleFraction() {
        HashSet<View> uninterestingViews;
        synchronized (lock) {
            if (!viewable) {
                return 0;
            }
            // Ignored views are copied under the lock, so the tree walk below runs without holding
            // it.
            uninterestingViews = new HashSet<>();
            visibilityTracker.collectIgnoredViews(uninterestingViews);
        }
        Context context = this.context;
        if (!isShown()) {
            return 0;
        }
        if (!((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
            return 0;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return 0;
        }
        if (getWindowVisibility() != VISIBLE) {
            return 0;
        }
        // Climbs until the parent is no longer a View, so the window root ends the loop.
        for (ViewParent parent = this; parent != null && (parent instanceof View); parent = ((View) parent).getParent()) {
            View p = (View) parent;
            if (p.getAlpha() <= 0) {
                return 0;
            }
        }
        View container = this.container;
        boolean shouldUseAreaInViewability = adData.settings.useAreaViewability;
        double rootArea;
        double totalScaleFactor;
        // Unscaled area of the frame; the occlusion path scales it by the accumulated view scales.
        int theoreticalArea = container.getWidth() * container.getHeight();
        Rect result = new Rect();
        boolean hasDrawn = container.getGlobalVisibleRect(result);
        // A false result means no part is on screen, so the fraction is 0.
        if (!hasDrawn) {
            rootArea = 0;
        } else {
            if (shouldUseAreaInViewability) {
                int visibleArea = ViewUtils.area(result);
                rootArea = ((double) visibleArea) / ((double) theoreticalArea);
            } else {
                totalScaleFactor = 1.0;
                // Walks from the inner frame up to the root; at each level, siblings that cover
                // the current view shrink result and that view's scale is multiplied in.
                while (true) {
                    if (container == null) {
                        break;
                    }
                    ViewParent parent = container.getParent();
                    // A non-ViewGroup or ignored parent has no siblings to test, so only the scale
                    // is applied before moving up.
                    if (parent == null || !(parent instanceof ViewGroup) || uninterestingViews.contains(parent)) {
                        totalScaleFactor *= (double) (container.getScaleX() * container.getScaleY());
                        ViewParent viewParent = container.getParent();
                        if (viewParent instanceof View) {
                            container = (View) viewParent;
                        } else {
                            container = null;
                        }
                        continue;
                    }
                    ViewGroup p = (ViewGroup) parent;
                    // Siblings drawn above the view cut its visible rect down to the largest uncovered part
                    boolean beforeSelf = true;
                    // beforeSelf is true for children at a lower index than the current view,
                    // which are drawn beneath it when Z is equal.
                    for (int i = 0; i < p.getChildCount(); i++) {
                        View child = p.getChildAt(i);
                        if (child == container) {
                            beforeSelf = false;
                            continue;
                        }
                        // Hidden children, fully transparent children and empty groups cannot
                        // cover anything.
                        if (child.isShown() && !(child.getAlpha() <= 0) && (!(child instanceof ViewGroup) || ((ViewGroup) child).getChildCount() != 0)) {
                            boolean coversContainer;
                            // A sibling covers when its Z is higher, or when Z is equal and it
                            // comes later in draw order; for example both at Z 0, with the
                            // container at index 1 and the child at index 3, gives beforeSelf
                            // false, so it covers.
                            if (container.getZ() > child.getZ()) {
                                coversContainer = false;
                            } else if (container.getZ() != child.getZ() || !beforeSelf) {
                                coversContainer = true;
                            } else {
                                coversContainer = false;
                            }
                            if (coversContainer && !uninterestingViews.contains(child)) {
                                Rect childrenResult = new Rect();
                                boolean childrenHasDrawn = child.getGlobalVisibleRect(childrenResult);
                                // Strict overlap test, so rectangles that only touch at an edge
                                // are ignored.
                                if (childrenHasDrawn && result.right > childrenResult.left && result.bottom > childrenResult.top && childrenResult.right > result.left && childrenResult.bottom > result.top) {
                                    // Keeps the largest of the strips of result left, right, below
                                    // and above the covering child; if the child covers all of
                                    // result, the empty 0x0 rect remains. For result (0,0,100,100)
                                    // and child (60,0,100,100), only the left strip (0,0,60,100)
                                    // exists, so result becomes 60x100.
                                    Rect largestAreaRect = new Rect(0, 0, 0, 0);
                                    if (result.left < childrenResult.left) {
                                        largestAreaRect = new Rect(result.left, result.top, childrenResult.left, result.bottom);
                                    }
                                    if (childrenResult.right < result.right) {
                                        Rect r = new Rect(childrenResult.right, result.top, result.right, result.bottom);
                                        if (ViewUtils.area(largestAreaRect) < ViewUtils.area(r)) {
                                            largestAreaRect = r;
                                        }
                                    }
                                    if (childrenResult.bottom < result.bottom) {
                                        Rect r = new Rect(result.left, childrenResult.bottom, result.right, result.bottom);
                                        if (ViewUtils.area(largestAreaRect) < ViewUtils.area(r)) {
                                            largestAreaRect = r;
                                        }
                                    }
                                    if (result.top < childrenResult.top) {
                                        Rect r = new Rect(result.left, result.top, result.right, childrenResult.top);
                                        if (ViewUtils.area(largestAreaRect) < ViewUtils.area(r)) {
                                            largestAreaRect = r;
                                        }
                                    }
                                    result = largestAreaRect;
                                }
                            }
                        }
                    }
                    // Scales multiply along the path; a container at 0.5x0.5 under unscaled
                    // parents gives 0.25, so a 200x100 frame expects 5000 visible pixels.
                    totalScaleFactor *= (double) (container.getScaleX() * container.getScaleY());
                    ViewParent viewParent = container.getParent();
                    if (viewParent instanceof View) {
                        container = (View) viewParent;
                    } else {
                        container = null;
                    }
                }
                double f;
                double theoreticalArea2 = theoreticalArea * totalScaleFactor;
                // A non-positive expected area, such as from a zero scale, yields 0 instead of
                // dividing.
                if (theoreticalArea2 <= 0) {
                    f = 0;
                } else {
                    int visibleArea = ViewUtils.area(result);
                    f = visibleArea / theoreticalArea2;
                }
                rootArea = f;
            }
        }
        // The margin rounds near-full visibility up to 1; with margin 0.05, a raw 0.96 returns 1.0
        // while 0.90 stays 0.90.
        return adData.viewabilityConfig.margin + rootArea >= 1.0 ? 1.0 : rootArea;
    }


    public abstract void onFocusChanged(boolean hasFocus);

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract boolean isPlaying();

    public abstract boolean isMuted();

    public abstract boolean isCompleted();

    public abstract void startPlayback();

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public abstract void updatePlayback();

    public abstract void releasePlayback();

    public void setViewable(boolean viewable) {
        synchronized (lock) {
            this.viewable = viewable;
        }
        // Runs after the lock is released, so the subclass acts on the new flag.
        updatePlayback();
    }

    /**
     * Does nothing while the controller is active; otherwise it starts the controller's presenter,
     * posts the playing request once (isStarted guards repeats) and, if a load timeout is set,
     * sets expiry to now plus that timeout on the uptime clock.
     */
    public final void resumeAd() {
        AdController c = controller;
        if (c.active) {
            return;
        }
        CreativeView adPresenter = c.adPresenter;
        if (adPresenter != null) {
            adPresenter.startPlayback();
        }
        AdData session = c.sessionRef.get();
        if (!c.isStarted && session != null) {
            DownloadManager assetCache = c.assetCache;
            PlayingRequestTask playingRequestTask = new PlayingRequestTask(assetCache, session);
            assetCache.handler.post(playingRequestTask);
            c.isStarted = true;
        }
        if (c.loadTimeoutMillis == null) {
            return;
        }

        long uptimeMillis = SystemClock.uptimeMillis() + c.loadTimeoutMillis;
        c.expiryMillis = uptimeMillis;
    }

    /**
     * Builds a new list holding only references whose referent is still alive and is not this
     * view's tracker, then swaps it into the holder.
     */
    public void removeStaleReferences() {
        CallbackList listeners = this.listenerRegistry.listeners;
        ArrayList kept = new ArrayList<>();
        Iterator iterator = ((ArrayList) listeners.references).iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            Object referent = reference.get();
            if (referent != null && referent != windowStateTracker) {
                kept.add(reference);
            }
        }
        listeners.references = kept;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the listener is tied to the current window's
        // tree observer.
        getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        SessionTracker windowStateTracker = this.windowStateTracker;
        // isStarted stops a repeated attach from resuming twice; resumeAd runs only if the tracker
        // is also running.
        if (windowStateTracker.isStarted) {
            return;
        }
        windowStateTracker.isStarted = true;
        if (windowStateTracker.isRunning) {
            windowStateTracker.session.resumeAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        SessionTracker tracker = windowStateTracker;
        // Captured before isStarted is cleared below.
        boolean wasRunning = tracker.isStarted && tracker.isRunning;
        if (tracker.isStarted) {
            tracker.isStarted = false;
            if (wasRunning) {
                // While detached, expiry moves to Long.MAX_VALUE so the timeout cannot fire until
                // resumeAd sets it again.
                tracker.session.controller.expiryMillis = Long.MAX_VALUE;
            }
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        try {
            // On a spec change, gives the inner frame's params and every child of it the spec
            // sizes, whatever the spec mode.
            if (this.widthSpec != widthSpec || this.heightSpec != heightSpec) {
                this.widthSpec = widthSpec;
                this.heightSpec = heightSpec;
                int realWidth = MeasureSpec.getSize(widthSpec);
                int realHeight = MeasureSpec.getSize(heightSpec);
                LayoutFrame contentLayout = container;
                FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(realWidth, realHeight);
                contentLayout.params = newLayoutParams;
                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                    View v = contentLayout.getChildAt(i);
                    v.setLayoutParams(newLayoutParams);
                }
            }
        } catch (Throwable e) {
            // Errors are only reported, so super.onMeasure still runs and a measured size is
            // always set.
            CrashReporter.reportError(e);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
