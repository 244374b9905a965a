/*
 * Turns drags on a template view into a swipe-to-dismiss gesture and passes plain taps to the
 * template's click routing. A down event records the start point. Once a move passes the touch
 * slop, the view follows the finger and fades. On release, a long enough drag or a matching fling
 * sends the view off screen, and collapseAnimation with SwipeEndAnimatorListener then shrinks it
 * and destroys the display controller. A release that does not dismiss springs the view back,
 * while a release without swiping is hit tested against the template; drag state lives in fields
 * reset at the end of each gesture.
 */
package ad.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import crash.CrashReporter;
import ad.template.AdEvent;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public final AdClickHandler dismissListener;
    public final TemplateView.ClickRouter containerListener;
    public final Handler handler;
    public final TemplateView view;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public final long animDuration;
    /**
     * Raw screen position of the down event; move and up deltas are measured from it.
     */
    public float downX;
    public float downY;
    /**
     * Last drag distance, applied through offsetLocation to each later event of the gesture.
     */
    public float translationX;
    public float translationY;
    /**
     * Plus or minus the touch slop, subtracted from the drag so the view moves from where swiping
     * began.
     */
    public int offsetX;
    public int offsetY;
    public boolean swiping;
    /**
     * Exists only between a down and the matching up or cancel, and only when a dismiss handler
     * was given.
     */
    public VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(TemplateView view,
                                     TemplateView.ClickRouter clickListener,
                                     AdClickHandler callback) {

    final ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
    this.touchSlop = configuration.getScaledTouchSlop();
    // The scaled minimum fling velocity is multiplied by 16, so only fast flings count; e.g. a
    // base of 50 px/s becomes 800 px/s.
    this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
    this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    // Duration of every spring-back, fly-out and collapse animation.
    this.animDuration = (long) view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    this.view = view;
    this.containerListener = clickListener;
    this.dismissListener = callback;
    this.handler = new Handler(Looper.getMainLooper());
}

    /**
     * Shrinks the view's height to 1 px over animDuration. SwipeUpdateListener gets the layout
     * params on each frame, and SwipeEndAnimatorListener restores them and destroys the display
     * controller at the end. Does nothing without a dismiss handler.
     */
    public static void collapseAnimation(SwipeDismissTouchListener listener) {
        if (listener.dismissListener != null) {
            final View targetView = listener.view;
            final ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            final int originalHeight = targetView.getHeight();
            ValueAnimator animatorVal = ValueAnimator.ofInt(originalHeight, 1).setDuration(listener.animDuration);
            animatorVal.addListener(new SwipeEndAnimatorListener(listener, lp, originalHeight));
            animatorVal.addUpdateListener(new SwipeUpdateListener(listener, lp));
            animatorVal.start();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float viewAlpha;
        boolean handled;

        View v = this.view;
        try {
            // Shifts the event's location by the stored drag distance before any coordinate is
            // read.
            motionEvent.offsetLocation(translationX, translationY);
            // Clamped to at least 1, so the alpha formula never divides by zero.
            int viewWidth = Math.max(v.getWidth(), 1);
            int viewHeight = Math.max(v.getHeight(), 1);
            int action = motionEvent.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // Returns false, so the view's own touch handling still receives the down
                    // event.
                    handled = false;
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    // Velocity is tracked only when a dismiss handler exists; without a tracker,
                    // MOVE, CANCEL and UP skip all swipe logic.
                    if (dismissListener != null) {
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(motionEvent);
                    }
                } break;

                case MotionEvent.ACTION_CANCEL: {
                    // Springs the view back to rest at full opacity, then sets up controls on both
                    // content views again once the animation ends.
                    if (dismissListener != null && velocityTracker != null) {
                        v.animate()
                                .translationX(0.0F)
                                .translationY(0.0F)
                                .alpha(1.0F)
                                .setDuration(animDuration)
                                .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(Animator animator) {
                                handler.post(new SafeTask() {
                                    @Override
                                    public void doWork() {
                                        // The handler must be an AdDisplayController.AdCallback;
                                        // the cast reaches the controller that owns both content
                                        // views.
                                        AdDisplayController.AdCallback callback = ((AdDisplayController.AdCallback) dismissListener);
                                        AdDisplayController displayController = callback.displayController;

                                        if (displayController.primaryView != null) {
                                            displayController.primaryView.setupControls();
                                        }

                                        if (callback.displayController.secondaryView != null) {
                                            callback.displayController.secondaryView.setupControls();
                                        }
                                    }
                                });
                            }
                        });

                        velocityTracker.recycle();
                        velocityTracker = null;

                        // Gesture state is cleared here only if a tracker was active.
                        downY = 0;
                        downX = 0;
                        translationY = 0;
                        translationX = 0;
                        swiping = false;
                    }
                    handled = false;
                } break;

                case MotionEvent.ACTION_MOVE: {
                    if (dismissListener != null && velocityTracker != null) {
                        boolean didSwiping = swiping;
                        velocityTracker.addMovement(motionEvent);
                        float dx = motionEvent.getRawX() - downX;
                        float dy = motionEvent.getRawY() - downY;

                        // Once either axis passes the touch slop, the gesture becomes a swipe, and
                        // this block runs again on every later move.
                        if ((Math.abs(dx) > touchSlop)
                                || Math.abs(dy) > touchSlop) {
                            swiping = true;
                            // Offsets of plus or minus the slop start the translation from zero
                            // instead of jumping by the slop; e.g. slop 24 and dx 30 move the view
                            // 6 px.
                            offsetX = dx > 0 ? touchSlop : -touchSlop;
                            offsetY = dy > 0 ? touchSlop : -touchSlop;
                            // Stops ancestors from intercepting the gesture, and sends the view a
                            // cancel so its pressed or click state ends.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            int idx = motionEvent.getActionIndex();
                            MotionEvent cancelEv = MotionEvent.obtain(motionEvent);
                            cancelEv.setAction(MotionEvent.ACTION_CANCEL | (idx << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                            v.onTouchEvent(cancelEv);
                            cancelEv.recycle();
                        }

                        if (swiping) {
                            translationX = dx;
                            translationY = dy;
                            v.setTranslationX(dx - offsetX);
                            v.setTranslationY(dy - offsetY);
                            // Each axis fades by half its drag relative to the view's size,
                            // clamped to 0..1, and the two factors multiply. E.g. width 1000, dx
                            // 500 and dy 0 give 0.75; a drag of a full width and full height gives
                            // 0.25.
                            viewAlpha = Math.max(0.0F,
                                            Math.min(1.0F,
                                                    1.0F - 0.5F * Math.abs(dx) / (float) viewWidth)) *
                                    Math.max(0.0F,
                                            Math.min(1.0F,
                                                    1.0F - 0.5F * Math.abs(dy) / (float) viewHeight));
                            v.setAlpha(viewAlpha);

                            // On the first move that starts a swipe, the trigger maps of both
                            // views are cleared once on the main thread.
                            if (!didSwiping) {
                                handler.post(new SafeTask() {
                                    @Override
                                    public void doWork() {
                                        AdDisplayController.AdCallback callback = ((AdDisplayController.AdCallback) dismissListener);
                                        AdDisplayController displayController = callback.displayController;

                                        if (displayController.primaryView != null) {
                                            ViewUtils.clearViews(displayController.primaryView.viewTriggers.keySet());
                                        }

                                        if (callback.displayController.secondaryView != null) {
                                            ViewUtils.clearViews(callback.displayController.secondaryView.viewTriggers.keySet());
                                        }
                                    }
                                });
                            }
                            handled = true;
                            // This break leaves the switch, so the handled = false below runs only
                            // when not swiping.
                            break;
                        }
                    }
                    handled = false;
                } break;

                case MotionEvent.ACTION_UP: {
                    // Local coordinates, read before the tracker check, feed the tap hit test
                    // further down.
                    float mw = motionEvent.getX();
                    float mh = motionEvent.getY();
                    if (dismissListener != null && velocityTracker != null) {
                        float dx = motionEvent.getRawX() - downX;
                        float dy = motionEvent.getRawY() - downY;
                        velocityTracker.addMovement(motionEvent);
                        // A unit of 1000 gives velocities in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = this.velocityTracker.getXVelocity();
                        float vy = this.velocityTracker.getYVelocity();
                        float svx = Math.abs(vx);
                        float svy = Math.abs(vy);
                        boolean dismiss = false;

                        // a swipe past half of the view's size dismisses it
                        if (Math.abs(dx) > viewWidth / 2
                                && swiping) {
                            dismiss = true;
                        }

                        // Integer division halves the size first; e.g. a 1001 px tall view needs
                        // more than 500 px of vertical drag.
                        if (Math.abs(dy) > viewHeight / 2
                                && swiping) {
                            dismiss = true;
                        }

                        // Without a distance dismissal, a fling is considered only while swiping
                        // and when both axis speeds lie inside the min and max fling range;
                        // otherwise handled simply equals dismiss.
                        if (dismiss || (float) minFlingVelocity > svx
                                || svx > (float) maxFlingVelocity
                                || (float) minFlingVelocity > svy
                                || svy > (float) maxFlingVelocity
                                || !swiping) {
                            handled = dismiss;
                        } else {
                            // a fling dismisses unless its velocity opposes the swipe on both axes
                            handled = (vx < 0) == (dx < 0) || (vy < 0) == (dy < 0);
                        }

                        // A dismissal flies the view out to twice the drag distance while fading
                        // it, then collapses its height.
                        if (handled) {
                            v.animate()
                                    .translationX(2 * dx)
                                    .translationY(2 * dy)
                                    .alpha(0.0F)
                                    .setDuration(animDuration)
                                    .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    try {
                                        SwipeDismissTouchListener.collapseAnimation(SwipeDismissTouchListener.this);
                                    } catch (Throwable error) {
                                        CrashReporter.report(error);
                                    }
                                }
                            });
                        } else if (swiping) {
                            // A released swipe that does not dismiss springs back and still counts
                            // as handled, so it never becomes a tap.
                            v.animate()
                                    .translationX(0.0F)
                                    .translationY(0.0F)
                                    .alpha(1.0F)
                                    .setDuration(animDuration)
                                    .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    handler.post(new SafeTask() {
                                        @Override
                                        public void doWork() {
                                            AdDisplayController.AdCallback callback = ((AdDisplayController.AdCallback) dismissListener);
                                            AdDisplayController displayController = callback.displayController;

                                            if (displayController.primaryView != null) {
                                                displayController.primaryView.setupControls();
                                            }

                                            if (callback.displayController.secondaryView != null) {
                                                callback.displayController.secondaryView.setupControls();
                                            }
                                        }
                                    });
                                }
                            });
                            handled = true;
                        }
                        // The tracker is recycled only on this path, but the field below is
                        // cleared on every release.
                        this.velocityTracker.recycle();
                    } else handled = false;

                    this.velocityTracker = null;

                    // A tap is an unhandled release inside the view bounds widened by the slop on
                    // each side; e.g. a 300 px wide view with slop 24 accepts x from -24 to 324.
                    if (!handled && containerListener != null
                            && -touchSlop <= mw && mw <= (float) (viewWidth + touchSlop)
                            && -touchSlop <= mh && mh <= (float) (viewHeight + touchSlop)) {

                        TemplateView tv = containerListener.templateView;
                        if (tv.template != null) {
                            CreativeView playbackController = tv.controller;
                            if (playbackController != null) {
                                int duration = playbackController.getDuration();
                                // Hit tests template elements at the playback position. With no
                                // element hit, the ad-level click runs; otherwise the element's
                                // event goes to the display controller's onEvent.
                                AdEvent triggers = tv.findElementAt(
                                        duration, tv.template.elements, mw, mh);

                                if (triggers == null) {
                                    AdContainerView helper = tv.helper;
                                    if (helper != null) {
                                        helper.onAdClick();
                                    }
                                } else {
                                    containerListener.displayController.onEvent(triggers, duration);
                                }
                            }
                        }
                        // The tap is consumed even if no template or controller was present to act
                        // on it.
                        handled = true;
                    }

                    // Resets drag state so the next gesture starts fresh.
                    downY = 0;
                    downX = 0;
                    swiping = false;
                    translationY = 0;
                    translationX = 0;
                } break;

                default: handled = false;
            }
        } catch (Throwable error) {
            // Any error is reported and the event left unhandled, instead of propagating from the
            // touch callback.
            CrashReporter.report(error);
            handled = false;
        }
        return handled;
    }

    /**
     * Marker type with no methods; the code here always casts it to
     * AdDisplayController.AdCallback.
     */
    public interface AdClickHandler {
    }
}
