package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

/**
 * Base class for layers that only exist in the UI.
 */
public abstract class AbsUILayerState extends AbsLayerSettings {

    /**
     * Initialisize the StateComponent without a StateHandler
     */
    public AbsUILayerState() {
    }

    @Override
    public final boolean isUiLayer() {
        return true;
    }

    /**
     * Set the the state as active or inactive.
     *
     * @param active      true if active
     * @param withoutSync if set, this layer also becomes the active layer of the layer list
     */
    @Override
    public final void setActive(boolean active, boolean withoutSync) {
        if (this.active != active) {
            this.active = active;
            if (active) {
                Integer canvasMode = getCanvasMode();
                if (canvasMode != null) {
                    EditorShowState showState = (EditorShowState) getStateOf(EditorShowState.class);
                    showState.canvasMode = canvasMode;
                    showState.dispatchEvent("EditorShowState.CANVAS_MODE", false);
                }

                // Makes this the layer list's active layer and first deactivates the previous one
                // with withoutSync false, so that layer does not go back into the list.
                if (withoutSync) {
                    LayerListSettings layerList = getLayerList();
                    AbsUILayerState activeLayer = layerList.activeLayer;
                    if (activeLayer != this) {
                        if (activeLayer != null) {
                            activeLayer.setActive(false, false);
                        }

                        layerList.activeLayer = this;
                        // this.active is already true here, so this nested call returns without
                        // effect.
                        setActive(true, false);
                        // The ACTIVE_LAYER event is sent only after activeLayer points to this
                        // layer.
                        layerList.dispatchEvent("LayerListSettings.ACTIVE_LAYER", false);
                    }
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

    public AbsUILayerState(Parcel source) {
        super(source);
    }
}
