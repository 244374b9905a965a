/*
 * Panel dragged vertically between an open offset of 0 and a closed offset equal to this layout's
 * height minus the content view's height. On release it snaps to one of the two with a 400 ms
 * animation. Rather than moving itself, it stores the offset and applies it to every child. Its
 * translationY getter and setter are overridden, so the animators drive that same offset. A drag
 * starts only when the first touch lands near the content view.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.StateRelativeLayout;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public class DraggableExpandView extends StateRelativeLayout {
    public float dragStartTranslation = 0;
    public View contentView;
    public float translationOffset = 0;
    public boolean dragging = false;

    public DraggableExpandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null) {
            // The content view is looked up on each child addition until it is found, so it
            // resolves once the view carrying that id has been added.
            View contentView = findViewById(R.id.pesdk_view_draggableExpandView_rootContainer);
            this.contentView = contentView;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        TransformedMotionEvent touchEvent = TransformedMotionEvent.obtain(event, TransformedMotionEvent.NO_TRANSFORMATION, false);
        // The hit box is the content view's vertical span, shifted by the current offset and
        // padded by 10 times density on each side; a touch outside it gets normal handling and
        // starts no drag.
        if (touchEvent.isCheckpoint) {
            float[] touch = touchEvent.getScreenPosition();
            float[] hitBox = {
                    contentView.getTop() + translationOffset - 10 * density,
                    contentView.getBottom() + translationOffset + 10 * density
            };

            if (touch[1] < hitBox[0] || touch[1] > hitBox[1]) {
                dragging = false;
                touchEvent.recycle();
                return super.onTouchEvent(event);
            }

            dragging = true;
            // Offset at touch start; move events add their vertical travel to it.
            dragStartTranslation = getTranslationY();
            touchEvent.recycle();
            return true;
        } else if (touchEvent.isRelease()) {
            dragging = false;
            touchEvent.recycle();
            // The target depends on the offset when the drag started: with height 800, a start
            // offset of 500 opens to 0 and 300 closes.
            if (dragStartTranslation > getMeasuredHeight() / 2) {
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getOpenPos())
                );
                animatorSet.setDuration(400);
                animatorSet.start();
            } else {
                animateToClose();
            }
            return true;
        } else if (dragging) {
            TransformedMotionEvent.TransformDiff diff = touchEvent.obtainTransformDifference();
            float offsetY = diff.yDiff;
            diff.recycle();
            touchEvent.recycle();

            // Clamped to [open, close]: with height 800 and content 300 the close offset is 500,
            // so a drag starting at 450 that moves 80 px down stops at 500; the upper bound is
            // applied last, so it wins if it is below 0.
            float newTranslation = dragStartTranslation + offsetY;

            newTranslation = Math.max(getOpenPos(), newTranslation);
            newTranslation = Math.min(getClosePos(), newTranslation);
            setTranslationY(newTranslation);
            return true;
        }
        touchEvent.recycle();
        return super.onTouchEvent(event);
    }

    private float getClosePos() {

        // With no content view the close offset is the full measured height.
        return getMeasuredHeight() - (contentView == null ? 0 : contentView.getMeasuredHeight());
    }

    private float getOpenPos() {
        return 0;
    }

    public final void animateToClose() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getClosePos())
        );
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    public float getTranslationY() {
        return translationOffset;
    }

    @Override
    public void setTranslationY(float translationY) {
        translationOffset = translationY;
        final int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = getChildAt(childIndex);
            child.setTranslationY(translationY);

        }
    }
}
