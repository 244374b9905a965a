/*
 * A FrameLayout base class that finds the editor's StateHandler from its view context and
 * registers itself as a listener only while attached to a window. The handler is looked up lazily
 * by getStateHandler and cached in the public field. On attach, subclasses get the
 * onStateHandlerSet hook before registration, and detaching unregisters the same instance.
 */
package app.editor;

import app.editor.state.StateHandlerProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateFrameLayout extends FrameLayout implements StateHandlerProvider {
    /**
     * The initializer runs after the FrameLayout super constructor, so the context is available;
     * the field is still null here, which makes getStateHandler perform the lookup.
     */
    public StateHandler stateHandler = getStateHandler();

    public StateFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void onStateHandlerSet(StateHandler stateHandler) {
    }

    public StateFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        float f = getResources().getDisplayMetrics().density;
        EditorShowState editorShowState = this.stateHandler.getStateOf(EditorShowState.class);
    }

    @Override
    public StateHandler getStateHandler() {
        StateHandler stateHandler2 = this.stateHandler;
        if (stateHandler2 == null) {
            // Layout previews have no editor context to search, so a fresh handler is built there
            // instead.
            if (isInEditMode()) {
                this.stateHandler = new StateHandler(getContext());
            } else {
                try {
                    this.stateHandler = StateHandler.findInViewContext(getContext());
                } catch (StateHandler.StateHandlerNotFoundException e) {
                    // A failed lookup is only printed, and the field stays null.
                    e.printStackTrace();
                }
            }
        }
        return this.stateHandler;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hook runs before registerListener, so a subclass can prepare before any state events
        // reach it.
        onStateHandlerSet(this.stateHandler);
        this.stateHandler.registerListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stateHandler.unregisterListener(this);
    }
}
