/*
 * A RelativeLayout base class that resolves the editor's StateHandler once in its constructor and
 * caches the screen density. It listens to the handler only between attach and detach. Unlike the
 * frame-layout variant, a failed lookup is rethrown as an unchecked exception, so construction
 * itself fails.
 */
package app.editor;

import app.editor.state.StateHandlerProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateRelativeLayout extends RelativeLayout implements StateHandlerProvider {
    public StateHandler stateHandler = null;
    public final float density;

    public StateRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StateRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The handler is resolved right after super(), so it is ready before onAttachedToWindow
        // registers the listener.
        this.stateHandler = getStateHandler();
        // Density is pixels per dp; at 2.0, a 10dp size is 20 pixels.
        this.density = getResources().getDisplayMetrics().density;
    }

    @Override
    public StateHandler getStateHandler() {
        StateHandler stateHandler2 = this.stateHandler;
        if (stateHandler2 == null) {
            try {
                if (isInEditMode()) {
                    this.stateHandler = new StateHandler(getContext());
                } else {
                    this.stateHandler = StateHandler.findInViewContext(getContext());
                }
            } catch (StateHandler.StateHandlerNotFoundException e) {
                // Inflating this view outside an editor context therefore throws, rather than
                // leaving the field null.
                throw new RuntimeException(e);
            }
        }
        return this.stateHandler;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.stateHandler.registerListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stateHandler.unregisterListener(this);
    }
}
