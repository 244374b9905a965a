/*
 * A plain View base class that resolves the editor's StateHandler in its constructor, caches the
 * screen density and subscribes to the handler while attached. getStateHandler is final here, so
 * subclasses cannot change how the handler is found. On attach the listener is registered first
 * and the onStateHandlerSet hook runs afterwards, which is the reverse of the frame-layout
 * variant.
 */
package app.editor;

import app.editor.state.StateHandlerProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateView extends View implements StateHandlerProvider {
    public StateHandler stateHandler = null;
    public final float density;

    public StateView(Context context, AttributeSet attributeSet) {
        // Passing 0 for both the default style attribute and the style resource means only the XML
        // attributes apply.
        this(context, attributeSet, 0, 0);
    }

    public void onStateHandlerSet(StateHandler stateHandler) {
    }

    public StateView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.stateHandler = getStateHandler();
        this.density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final StateHandler getStateHandler() {
        StateHandler stateHandler2 = this.stateHandler;
        if (stateHandler2 == null) {
            try {
                if (isInEditMode()) {
                    this.stateHandler = new StateHandler(getContext());
                } else {
                    this.stateHandler = StateHandler.findInViewContext(getContext());
                }
            } catch (StateHandler.StateHandlerNotFoundException e) {
                // The failure is only printed, and the field stays null.
                e.printStackTrace();
            }
        }
        return this.stateHandler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.stateHandler.registerListener(this);
        // Because it runs after registration, the hook sees a view that is already receiving state
        // events.
        onStateHandlerSet(this.stateHandler);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stateHandler.unregisterListener(this);
    }
}
