package ly.img.android.pesdk.backend.model.state;

import app.editor.layers.LayerVisibilityListener;

import app.editor.state.StateHolder;

import android.graphics.Rect;
import android.os.Parcel;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public abstract class AbsLayerSettings extends ImglySettings {
    /**
     * Stub returned whenever no real state can be built: every query answers false and every
     * callback does nothing.
     */
    public static final LayerVisibilityListener NO_OP_LAYER_STATE = new LayerVisibilityListener() {
        @Override
        public final boolean onTouchMoved(TransformedMotionEvent layerEvent) {
            return false;
        }

        @Override
        public final void onSizeChanged(int width, int height) {
        }

        @Override
        public final boolean isReady() {
            return false;
        }

        @Override
        public final boolean isHidden() {
            return false;
        }

        @Override
        public final void fillBounds(Rect dstRect) {
        }

        @Override
        public final void onShow() {
        }

        @Override
        public final void onHide() {
        }

        @Override
        public final boolean hasPendingChanges() {
            return false;
        }

        @Override
        public final void onTouchStarted(TransformedMotionEvent layerEvent) {
        }
    };
    public LayerListSettings layerList = null;
    public LayerVisibilityListener cachedState = null;
    /**
     * Fair lock that guards creation of cachedState, so only one thread runs createState() for
     * this layer.
     */
    public ReentrantLock stateLock = new ReentrantLock(true);
    public boolean loaded = false;
    public boolean active = false;

    /**
     * Initialise the Settings-Component without parent.
     */
    public AbsLayerSettings() {
    }

    /**
     * Attaches the Settings-Component to a stateHolder.
     *
     * @param stateHandler is the parent
     */
    public final void attach(StateHolder stateHandler) {
        if (stateHandler instanceof StateHandler) {
            super.onAttach((StateHandler) stateHandler);
        } else {
            if (stateHandler != null) {
                attachToParent(stateHandler);
            }
        }
    }


    /**
     * Should be {@code true} for layers that only exist in the UI.
     * Such layers are not written to a parcel.
     *
     * @return true if this is a UI layer
     */
    public boolean isUiLayer() {
        return false;
    }

    /**
     * This method returns the current State of the layer. It is created on first use when the
     * layer is bound to a {@link StateHandler}, otherwise a stub that does nothing is returned.
     *
     * @return the bound State object of the layer
     */
    public final LayerVisibilityListener getLayerState() {
        // Fast path reads the cache without the lock; once set, the cached state is returned as
        // is.
        LayerVisibilityListener state = cachedState;
        if (state == null) {
            StateHolder stateHolder = getBoundObject();
            if (stateHolder instanceof StateHandler) {
                EditorShowState showState;
                Rect imageRect;
                Rect screenRect;
                try {
                    // The show state is read before locking. If it is unbound, the stub is
                    // returned and nothing is cached, so a later call tries again.
                    showState = (EditorShowState) getStateOf(EditorShowState.class);
                    imageRect = showState.getImageRect();
                    screenRect = showState.screenRect;
                } catch (StateObservable.StateUnboundedException e) {
                    return NO_OP_LAYER_STATE;
                }
                try {
                    stateLock.lock();
                    // Checked again under the lock, because another thread may have created the
                    // state while this one waited.
                    if (cachedState == null) {
                        try {
                            // If creation throws, nothing is cached and the stub is returned, so
                            // the next call retries createState().
                            state = cachedState = createState();
                        } catch (StateObservable.StateUnboundedException e) {
                            return NO_OP_LAYER_STATE;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return NO_OP_LAYER_STATE;
                        } finally {
                            stateLock.unlock();
                        }
                        // A width of 1 or less means the image rect is not laid out yet. Sizes
                        // then arrive later through LayerListSettings.applyShowState.
                        if (imageRect.width() > 1) {
                            state.onSizeChanged(screenRect.width(), screenRect.height());
                            state.fillBounds(imageRect);
                        }
                        return state;
                    }
                    stateLock.unlock();
                    return cachedState;
                } catch (StateObservable.StateUnboundedException e) {
                    return NO_OP_LAYER_STATE;
                }
            }
        }
        // Reached only when the layer is not bound to a StateHandler; the stub is returned and not
        // cached.
        return state == null ? NO_OP_LAYER_STATE : state;
    }

    /**
     * Returns the layer list.
     *
     * @return the layer list
     */
    public final LayerListSettings getLayerList() {
        // Looked up once and cached in the field for later calls.
        if (layerList == null) {
            layerList = (LayerListSettings) getStateOf(LayerListSettings.class);
        }
        return layerList;
    }

    /**
     * Returns the preferred aspect ratio of the layer
     *
     * @return the preferred aspect ratio
     */
    public float getAspectRatio() {
        return 1f;
    }

    /**
     * Set the the state as active or inactive.
     *
     * @param active      true if active
     * @param withoutSync if set, the layer list is updated as well
     */
    public void setActive(boolean active, boolean withoutSync) {
        // Does nothing if the flag is unchanged, so repeated calls never fire onShow or onHide
        // twice.
        if (this.active != active) {
            this.active = active;
            if (active) {
                Integer canvasMode = getCanvasMode();
                if (canvasMode != null) {
                    EditorShowState showState = (EditorShowState) getStateOf(EditorShowState.class);
                    showState.canvasMode = canvasMode;
                    showState.dispatchEvent("EditorShowState.CANVAS_MODE", false);
                }

                // The layer list calls back with withoutSync false. That stops the two methods
                // from calling each other again.
                if (withoutSync) {
                    getLayerList().setSelectedLayer(this);
                }
                getLayerState().onShow();
            } else {
                if (withoutSync) {
                    getLayerList().onLayerDeactivated(this);
                }
                getLayerState().onHide();
            }
        }
    }

    /**
     * Returns true if this layer is the active layer, or the selected layer while no layer is
     * active.
     *
     * @return true if selected
     */
    public final boolean isSelected() {
        LayerListSettings layerList = getLayerList();
        // The active layer takes precedence; the selected layer counts only while no layer is
        // active.
        return (layerList.activeLayer != null
                ? layerList.activeLayer
                : layerList.selectedLayer) == this;
    }

    /**
     * You can override this and return a Integer of a big flag in @link{EditorShowState}.
     * In this case EditorShowState would be changed as soon as this layer gets active.
     *
     * @return {@code null} (default) if no canvas mode is supported.
     */
    public Integer getCanvasMode() {
        return null;
    }

    /**
     * Should return {@code true} if only one layer of this class can be in the Layer stack.
     *
     * @return true if the layer is unique
     */
    public abstract boolean isUnique();

    /**
     * This creates the {@link LayerVisibilityListener} that renders the layer or handles the
     * input on top of the canvas.
     *
     * @return a new created layer state
     */
    public abstract LayerVisibilityListener createState();

    /**
     * Returns the Name of the Layer.
     *
     * @return layer name
     */
    public abstract String getLayerName();

    public AbsLayerSettings(Parcel source) {
        super(source);
    }
}
