/*
 * Root layout that registers itself with the editor's state handler while attached and, when
 * disabled, swallows every touch so none reach its children. A state handler missing on attach or
 * detach only gets a printed stack trace.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class EditorRootView extends RelativeLayout {
    public EditorRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setEnabled(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler.findInViewContext(getContext()).registerListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            StateHandler.findInViewContext(getContext()).unregisterListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting while disabled keeps touches from the children, and onTouchEvent then
        // consumes them by returning true.
        return !isEnabled() || super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }
}
