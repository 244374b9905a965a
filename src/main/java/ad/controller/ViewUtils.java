/*
 * Shared view helpers for the ad overlay: colour parsing with a black fallback, focus-state
 * merging, element view creation, size and gravity layout params, and fade-in, fade-out and
 * removal of overlay views. Fades share one main-looper handler and post delayed fade starts on it
 * with the view as token, so a later fadeOut on that view drops its pending start.
 */
package ad.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Set;

import ad.layout.AdAlignment;
import ad.layout.AdMediaConfig;
import ad.layout.ElementConfig;
import ad.layout.ElementTrigger;
import ad.layout.OverlayConfig;
import ad.config.TextStyle;
import ad.core.Orientation;
import ad.focus.FocusState;
import ads.cache.CachedResource;
import imageloader.ImageLoader;

public final class ViewUtils {

    /**
     * Main-looper handler shared by fades; delayed starts are posted with their view as token.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Height times width of the rect, e.g. left 10, top 20, right 110, bottom 70 gives 50 * 100 =
     * 5000.
     */
    public static int area(Rect rect) {
        return (rect.bottom - rect.top) * (rect.right - rect.left);
    }

    /**
     * Adds a missing leading #, so ff0000 parses like #ff0000; any failure, including a null or
     * malformed string, returns opaque black.
     */
    public static int parseColor(String color) {
        int i = 0xff000000;
        try {
            if (!color.startsWith("#")) {
                color = "#".concat(color);
            }

            i = Color.parseColor(color);
        } catch (Throwable e) {
        }
        return i;
    }

    public static FocusState mergeStates(FocusState... states) {
        // a forced disable wins over everything else
        for (FocusState state : states) {
            if (state == FocusState.FORCE_DISABLED) {
                return FocusState.FORCE_DISABLED;
            }
        }

        // Otherwise the first state that is not UNSPECIFIED wins in argument order, e.g.
        // (UNSPECIFIED, A, B) gives A, and no arguments give UNSPECIFIED.
        for (FocusState state : states) {
            if (state != FocusState.UNSPECIFIED) {
                return state;
            }
        }

        return FocusState.UNSPECIFIED;
    }

    /**
     * TEXT builds a bordered text label and IMAGE builds an image from the cached
     * resource. Any other kind, or a missing style or image, returns null.
     */
    public static View createView(Context context, ImageLoader imageLoader, ElementConfig config) {
        View result;
        switch (config.kind) {
            case TEXT: {
                TextStyle textStyle = config.textStyle;
                if (textStyle != null) {
                    TextView view = new TextView(context);
                    view.setText(textStyle.text);

                    view.setTextColor(parseColor(textStyle.textColor));
                    int background = parseColor(textStyle.backgroundColor);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(background);
                    drawable.setCornerRadius(5.0f);
                    // The border is 1 px in the text colour, so border and text always match.
                    drawable.setStroke(1, parseColor(textStyle.textColor));
                    view.setBackground(drawable);

                    view.setGravity(Gravity.CENTER);
                    result = view;
                } else {
                    result = null;
                }
                break;
            }
            case IMAGE: {
                CachedResource viewRes = config.image;
                result = viewRes != null ? imageLoader.createImageView(context, viewRes) : null;
                break;
            }
            default: {
                result = null;
                break;
            }
        }

        return result;
    }

    /**
     * Width is a truncated fraction of screen width, and height a truncated fraction of that
     * width, e.g. 1080 px with ratios 0.9 and 0.111 gives 972 by 107.
     */
    public static FrameLayout.LayoutParams createLayoutParams(Orientation orientation, AdMediaConfig config, int screenWidth) {
        int width;
        int height;
        if (orientation == Orientation.PORTRAIT) {
            width = (int)(screenWidth * config.widthRatioPortrait);
            height = (int)(width * config.heightRatioPortrait);
        } else {
            width = (int)(screenWidth * config.widthRatioLandscape);
            height = (int)(width * config.heightRatioLandscape);
        }
        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * Fades a view out over 100 ms, then removes it from its parent; the fade starts at once for
     * delay 0, or after delay ms otherwise.
     */
    public static void fadeOut(int delay, View view) {
        final int DURATION = 100;

        Handler handler = MAIN_HANDLER;
        // Dropping the view's pending start, and detaching the running animation's listener before
        // cancelling, keeps an earlier fade from acting after this call.
        handler.removeCallbacksAndMessages(view);
        Animation current = view.getAnimation();
        if (current != null) {
            current.setAnimationListener(null);
            current.cancel();
        }

        view.clearAnimation();
        AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
        fade.setDuration(DURATION);
        fade.setAnimationListener(new HideAfterFadeListener(handler, view));
        if (delay == 0) {
            view.startAnimation(fade);
        } else {
            // The view is the token, so the next fadeOut on this view, or
            // removeCallbacksAndMessages with it, cancels this start.
            handler.postAtTime(new StartAnimationTask(view, fade), view, SystemClock.uptimeMillis() + delay);
        }

    }

    /**
     * Each alignment but NONE maps to the standard Gravity combination of top, bottom, centre, left
     * and right. NONE leaves the gravity
     * unchanged.
     */
    public static void applyGravity(FrameLayout.LayoutParams params, AdAlignment alignment) {
        switch (alignment) {
            case TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case TOP_RIGHT:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case TOP_CENTER:
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case MIDDLE_LEFT:
                params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case MIDDLE_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case MIDDLE_RIGHT:
                params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case BOTTOM_CENTER:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            default:
        }
    }

    /**
     * Only views whose trigger is ON_TAP are shown. The view is added and faded in only if it
     * is not already attached. A configured hideDelay then schedules an automatic fade-out.
     */
    public static void showView(HashMap views, View view, FrameLayout container, OverlayConfig overlayConfig) {
        if (view != null) {
            // Any running animation is cancelled first for every non-null view, even one this
            // method then leaves alone.
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.setAnimationListener(null);
                animation.cancel();
            }
            view.clearAnimation();

            // Views missing from the map are not shown.
            ElementTrigger action = (ElementTrigger) views.get(view);
            if (action != null) {
                if (action == ElementTrigger.ON_TAP) {
                    // A view that is already attached is not re-added or faded in again, but it
                    // still gets a fresh hide delay below.
                    if (view.getParent() == null) {
                        container.addView(view);

                        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                        fadeIn.setDuration(100L);
                        // Fill-after holds full opacity once the 100 ms fade-in ends.
                        fadeIn.setFillAfter(true);
                        view.startAnimation(fadeIn);
                    }

                    if (overlayConfig != null && overlayConfig.hideDelay != null) {
                        // fadeOut first drops any pending delayed start for this view, so each tap
                        // restarts the hide countdown.
                        fadeOut(overlayConfig.hideDelay, view);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void clearViews(Set views) {
        for (View view : (Set<View>) views) {
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.setAnimationListener(null);
                animation.cancel();
            }
            view.clearAnimation();
            removeFromParent(view);
        }
        views.clear();
    }

    /**
     * A null view, a detached view or a parent that is not a ViewGroup is left as is.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();

            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
