/*
 * Keeps the ordered layer stack, where index 0 comes first and the last entry counts as the top
 * layer, and tracks which layer is selected and which UI layer is active. The list is guarded by
 * one read/write lock whose read side callers can also hold through lockRead and unlockRead, and
 * the write paths release that lock before touching layer states or dispatching events. onAttached
 * rebuilds the stack after parcelling: it puts the default static layers first, resolves class
 * references and appends missing layers. writeToParcel turns unique layers back into such
 * references. It also resolves the theme's canvas background color.
 */
package ly.img.android.pesdk.backend.model.state;

import app.editor.layers.LayerVisibilityListener;

import states.LayerSettingsList;
import app.editor.state.StateHolder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.AppEnvironment;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.RevertibleField;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

/**
 * This class is the Layer stack. It will handle how the layers are connected to each other and what
 * layer is active or selected.
 */
public class LayerListSettings extends ImglySettings {
    public static final Parcelable.Creator<LayerListSettings> CREATOR
            = new Parcelable.Creator<LayerListSettings>() {
        public LayerListSettings createFromParcel(Parcel in) {
            return new LayerListSettings(in);
        }

        public LayerListSettings[] newArray(int size) {
            return new LayerListSettings[size];
        }
    };
    /**
     * Both views come from one ReentrantReadWriteLock, so several readers may hold it together
     * while the writing methods get exclusive access. Each constructor builds its own pair because
     * these fields are final.
     */
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * This is the current selected @link{AbsLayerSettings}
     */
    public AbsLayerSettings selectedLayer;
    /**
     * This is the current active @link{AbsLayerSettings}
     */
    public AbsUILayerState activeLayer;
    /**
     * Null until onAttached or the parcel constructor creates it, so the methods that iterate it
     * rely on one of those having run first.
     */
    @RevertibleField(strategy = RevertStrategy.SETTINGS_LIST_REVERT)
    private LayerSettingsList layerSettingsList = null;
    /**
     * Red, green, blue and alpha of the canvas background, each scaled to 0..1 by
     * loadBackgroundColor; null until that first runs or a parcel restores it.
     */
    public float[] backgroundColor = null;
    /**
     * True only while the BACKGROUND_COLOR event is being dispatched, so a nested
     * loadBackgroundColor call from a listener returns without doing any work.
     */
    public boolean colorLoading = false;

    /**
     * Initialise the LayerList-Component without a StateHandler
     */
    public LayerListSettings() {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        readLock = reentrantReadWriteLock.readLock();
        writeLock = reentrantReadWriteLock.writeLock();
    }

    /**
     * Reports a change as soon as any single layer does; an empty list, or one with only unchanged
     * layers, reports none. The list is read without the lock.
     */
    @Override
    public final boolean hasChanges() {
        for (AbsLayerSettings settings : layerSettingsList) {
            if (settings.hasChanges()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pair each call with unlockRead; the read lock is reentrant per thread, but it keeps writers
     * waiting until every hold is released.
     */
    public final void lockRead() {
        readLock.lock();
    }

    /**
     * This adds a layer to the end of the layer stack. A unique layer replaces the layer of the
     * same class.
     *
     * @param layerSettings the layerSettings to add
     */
    public final void addLayer(AbsLayerSettings layerSettings) {
        if (layerSettings != null) {
            writeLock.lock();
            // Unique layers match by exact runtime class, not by subclass, and only the first
            // match is removed. A non-unique layer is removed by equals, so adding it again moves
            // it to the top instead of duplicating it; for example [A, B, C] with addLayer(B)
            // becomes [A, C, B].
            if (layerSettings.isUnique()) {
                Class<? extends AbsLayerSettings> layerSettingsClass = layerSettings.getClass();
                for (int i = 0, n = layerSettingsList.size(); i < n;
                        i++) {
                    AbsLayerSettings item = layerSettingsList.get(i);
                    if (item.getClass() == layerSettingsClass) {
                        layerSettingsList.remove(item);
                        break;
                    }
                }
            } else {
                layerSettingsList.remove(layerSettings);
            }

            layerSettingsList.add(layerSettings);

            // A layer that is already bound keeps its holder; an unbound one is attached to
            // whatever this list is bound to.
            if (layerSettings.getBoundObject() == null) {
                layerSettings.attach(getBoundObject());
            }
            // Released before the layer state is created and before listeners run, so neither step
            // happens while this thread holds exclusive access.
            writeLock.unlock();

            if (layerSettings.getBoundObject() instanceof StateHandler) {
                // The returned flag is not used; the call goes through getLayerState, which
                // creates and sizes the layer's state now instead of on its next use.
                layerSettings.getLayerState().hasPendingChanges();
            }
            dispatchEvent("LayerListSettings.ADD_LAYER", false);
            dispatchEvent("LayerListSettings.LAYER_LIST", false);
        }
    }

    /**
     * This moves a layer to the top of the stack list.
     * The layer list event will be send only if the layer was not on the top before
     *
     * @param layerSettings the layer yo bring to the front
     */
    public final void bringToFront(AbsLayerSettings layerSettings) {
        if (layerSettings != null) {
            // BRING_TO_FRONT goes out before anything is checked, so it fires even for a layer
            // that is missing or already on top, while LAYER_LIST fires only after an actual move.
            // Example: [A, B, C] with C moves nothing, and with A gives [B, C, A].
            dispatchEvent("LayerListSettings.BRING_TO_FRONT", false);

            boolean doDispatch = false;
            writeLock.lock();
            try {
                int indexOfLayer = layerSettingsList.lastIndexOf(layerSettings);
                if (indexOfLayer >= 0 && indexOfLayer != layerSettingsList.size() - 1) {
                    doDispatch = true;
                    layerSettingsList.remove(layerSettings);
                    layerSettingsList.add(layerSettings);
                }
            } finally {
                writeLock.unlock();
            }

            if (doDispatch) {
                dispatchEvent("LayerListSettings.LAYER_LIST", false);
            }
        }
    }

    /**
     * Called when a layer gets inactive. Clears it as the active layer, or else as the selected
     * layer.
     *
     * @param layerSettings the deactivated layer
     */
    public final void onLayerDeactivated(AbsLayerSettings layerSettings) {
        // Passing the unchanged selectedLayer takes the reselect path in setSelectedLayer, which
        // restores the canvas mode of the layer that is still selected once the active UI layer is
        // gone.
        if (activeLayer == layerSettings) {
            activeLayer = null;
            dispatchEvent("LayerListSettings.ACTIVE_LAYER", false);
            setSelectedLayer(selectedLayer);
        } else if (selectedLayer == layerSettings) {
            // When called from setActive, the layer has already cleared its own active flag, so
            // the setActive(false, false) inside setSelectedLayer finds nothing to change.
            setSelectedLayer(null);
            dispatchEvent("LayerListSettings.SELECTED_LAYER", false);
        }
    }

    /**
     * Access to the LayerSettingsList. Lock the settings instance before, that no
     * changes will be made while you read the list.
     *
     * @return the list of layers
     */
    public final LayerSettingsList getLayerSettingsList() {
        // The live list is returned, not a copy, so later changes made by addLayer or removeLayer
        // are visible to the caller.
        return layerSettingsList;
    }

    /**
     * This will fetch the current theme color, then generate a float[] array with the rgba values
     * and send the background color event.
     */
    public final void loadBackgroundColor() {
        if (!colorLoading) {
            int themeId = ((UiConfigTheme) getStateOf(UiConfigTheme.class)).getTheme();

            // canvas background color attribute of the theme, with a color resource as fallback
            TypedArray typedArray =
                    AppEnvironment.getContext().obtainStyledAttributes(
                            themeId,
                            new int[]{
                                    2130969486
                            });
            int color = typedArray.getColor(
                    0,
                    AppEnvironment.getResources().
                            getColor(2131099842)
            );
            // A TypedArray has to be recycled once its values are read, and that happens here,
            // before the color is split into channels.
            typedArray.recycle();

            // A new array is built on each load, so anyone holding the previous array keeps the
            // old values. Example: 0xFF336699 gives red 51/255 = 0.2, green 0.4, blue 0.6 and
            // alpha 1.0.
            backgroundColor = new float[4];
            backgroundColor[0] = Color.red(color) / 255f;
            backgroundColor[1] = Color.green(color) / 255f;
            backgroundColor[2] = Color.blue(color) / 255f;
            backgroundColor[3] = Color.alpha(color) / 255f;
            colorLoading = true;

            dispatchEvent("LayerListSettings.BACKGROUND_COLOR", false);

            colorLoading = false;
        }
    }

    /**
     * This will return true if the given layer is the top layer.
     *
     * @param layerStateComponent state to compare the top layer with
     * @return true if the given layer is the top layer
     */
    public final Boolean isTopLayer(AbsLayerSettings layerStateComponent) {
        readLock.lock();
        try {
            // An empty list gives index -1 and therefore false. The top check compares references,
            // unlike the equals-based lookups in addLayer and bringToFront.
            int indexOfLayer = layerSettingsList.size() - 1;
            return indexOfLayer >= 0 && layerSettingsList.get(indexOfLayer) == layerStateComponent;
        } finally {
            readLock.unlock();
        }
    }

    public final void unlockRead() {
        readLock.unlock();
    }

    /**
     * This remove a layer state at all from the stack.
     *
     * @param layer the layerSettings to remove
     */
    public final void removeLayer(AbsLayerSettings layer) {
        // REMOVE_LAYER goes out while the layer is still in the list. A selected layer is
        // deselected before removal, which also resets the canvas mode through setSelectedLayer.
        // Removing a layer that is not in the list still sends both events.
        dispatchEvent("LayerListSettings.REMOVE_LAYER", false);
        if (selectedLayer == layer) {
            setSelectedLayer(null);
        }

        writeLock.lock();
        layerSettingsList.remove(layer);
        writeLock.unlock();

        if (layer.getBoundObject() instanceof StateHandler) {
            // Only the side effect of getLayerState matters here; the returned flag is dropped.
            layer.getLayerState().isHidden();
        }

        dispatchEvent("LayerListSettings.LAYER_LIST", false);
    }


    /**
     * This calls the onSizeChanged in every Layer with the changed Transformation
     */
    public final void applyShowState(EditorShowState showState) {
        // The read lock stays held while every layer state runs onSizeChanged and fillBounds. A
        // read hold cannot be upgraded, so a callback that called addLayer or removeLayer on this
        // thread would block forever.
        readLock.lock();
        try {
            Rect imageRect = showState.getImageRect();
            Iterator<AbsLayerSettings> iterator = layerSettingsList.iterator();
            while (iterator.hasNext()) {
                AbsLayerSettings layer = iterator.next();
                Rect screenRect = showState.screenRect;
                LayerVisibilityListener state = layer.getLayerState();
                state
                        .onSizeChanged(screenRect.width(), screenRect.height()
                        );
                state.fillBounds(imageRect);
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * This will change the selected layerSettings.
     * This disable the current selected layer and enable the newSelectedLayerSettings.
     *
     * @param newSelectedLayerSettings step to modify
     */
    public final void setSelectedLayer(AbsLayerSettings newSelectedLayerSettings) {
        // Order matters here. The old layer is deactivated with withoutSync false, so it does not
        // call back into this list. selectedLayer is assigned before the new layer's setActive, so
        // isSelected already returns true inside its onShow while no UI layer is active.
        if (selectedLayer != newSelectedLayerSettings) {
            if (selectedLayer != null) {
                selectedLayer.setActive(false, false);
            }

            selectedLayer = newSelectedLayerSettings;

            if (newSelectedLayerSettings != null) {
                newSelectedLayerSettings.setActive(true, false);
            } else {
                EditorShowState showState = (EditorShowState) getStateOf(EditorShowState.class);
                // With nothing selected the canvas mode falls back to 15, the same value the
                // reselect path uses for a layer without a canvas mode of its own.
                showState.canvasMode = 15;
                showState.dispatchEvent("EditorShowState.CANVAS_MODE", false);
            }

            dispatchEvent("LayerListSettings.SELECTED_LAYER", false);
        } else if (selectedLayer != null) {
            // Reselect it again to refresh states
            Integer canvasMode = selectedLayer.getCanvasMode();
            // Reselecting the current layer changes no flags; it only re-sends that layer's canvas
            // mode and a RESELECTED_LAYER event.
            EditorShowState showState = (EditorShowState) getStateOf(EditorShowState.class);
            showState.canvasMode = canvasMode != null
                    ? canvasMode
                    : 15;
            showState.dispatchEvent("EditorShowState.CANVAS_MODE", false);

            dispatchEvent("LayerListSettings.RESELECTED_LAYER", false);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LayerListSettings that = (LayerListSettings) o;
        try {
            // Only this instance's read lock is taken; the other list is read without its lock.
            readLock.lock();
            return layerSettingsList.equals(that.layerSettingsList);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this reads the list without taking the lock.
        int result = super.hashCode();
        result = 31 * result + layerSettingsList.hashCode();
        return result;
    }

    @Override
    public final void onAttached() {
        super.onAttached();
        StateHolder thisHandler = getBoundObject();

        // A list restored by the parcel constructor is kept; only a freshly built instance gets an
        // empty one here.
        if (layerSettingsList == null) {
            layerSettingsList = new LayerSettingsList();
        }


        StateHandler handler = getStateHandler();
        if (handler != null) {
            // Each default static layer is looked up by class name and may come back null. Null
            // entries are skipped, and the ones found are inserted at the front in this order,
            // starting at index 0.
            AbsLayerSettings[] defaultStatics = {
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.ColorPipetteState"),
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.FocusSettings"),
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.OverlaySettings"),
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.TransformSettings")
            };
            AbsLayerSettings[] appendStatics = {
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.FrameSettings"),
                    handler.findSettingsByName(AbsLayerSettings.class,
                            "ly.img.android.pesdk.backend.model.state.BrushSettings")
            };
            // appendHits[i] records whether appendStatics[i] already occurs among the restored
            // entries, so only the missing ones are appended afterwards.
            boolean[] appendHits = new boolean[appendStatics.length];

            // Counts the inserted defaults and then serves as the scan index, so the scan below
            // starts at the first restored entry; with all four defaults found, that entry is at
            // index 4.
            int addLayer = 0;
            for (AbsLayerSettings defaultStatic : defaultStatics) {
                if (defaultStatic != null) {
                    writeLock.lock();
                    layerSettingsList.add(addLayer, defaultStatic);
                    defaultStatic.attach(getBoundObject());
                    writeLock.unlock();
                    if (defaultStatic.getBoundObject() instanceof StateHandler) {
                        defaultStatic.getLayerState().hasPendingChanges();
                    }
                    dispatchEvent("LayerListSettings.ADD_LAYER", false);
                    dispatchEvent("LayerListSettings.LAYER_LIST", false);
                    addLayer++;
                }
            }

            ArrayList<AbsLayerSettings> absLayerSettings = this.layerSettingsList;
            while (addLayer < absLayerSettings.size()) {
                AbsLayerSettings item = absLayerSettings.get(addLayer);
                // A parcelled reference is swapped for the handler's settings instance of its
                // class before that instance is attached.
                if (item instanceof AbsStaticLayerReferance) {
                    item = (AbsLayerSettings) handler.getSettingsModel(
                            ((AbsStaticLayerReferance) item).settingsClass
                    );
                    absLayerSettings.set(addLayer, item);
                }
                item.attach(thisHandler);

                for (int i = 0, n = appendStatics.length; i < n; i++) {
                    if (appendStatics[i] == item) {
                        appendHits[i] = true;
                        break;
                    }
                }
                // A restored entry that is one of the default instances is dropped, because that
                // instance already sits at the front. Decrementing before the shared increment
                // keeps the index on the entry that slid into this slot.
                for (AbsLayerSettings defaultStatic : defaultStatics) {
                    if (defaultStatic == item) {
                        absLayerSettings.remove(addLayer);
                        addLayer--;
                        break;
                    }
                }
                addLayer++;
            }

            // Missing append layers go through addLayer, which puts each on top and, for a unique
            // layer, first removes any other layer of the same class.
            for (int i = 0, n = appendHits.length; i < n; i++) {
                if (!appendHits[i] && appendStatics[i] != null) {
                    addLayer(appendStatics[i]);
                }
            }
            // colorLoading is false outside a dispatch, so this reloads the color on an attach
            // whenever no load is running at that moment, even when a parcel restored a color.
            if (backgroundColor == null || !colorLoading) {
                loadBackgroundColor();
            }
            finishAttach();
        } else {
            // Without a StateHandler, references are resolved through the bound holder's
            // getSettings. Each item is attached under a short write lock that is released before
            // its layer state is touched.
            for (int i = 0; i < layerSettingsList.size(); i++) {
                writeLock.lock();
                AbsLayerSettings item;
                try {
                    StateHolder stateHolder = getBoundObject();
                    item = layerSettingsList.get(i);
                    if (item instanceof AbsStaticLayerReferance) {
                        item = (AbsLayerSettings) stateHolder.getSettings(
                                ((AbsStaticLayerReferance) item).settingsClass
                        );
                        layerSettingsList.set(i, item);
                    }
                    item.attach(stateHolder);
                } finally {
                    writeLock.unlock();
                }
                if (item.getBoundObject() instanceof StateHandler) {
                    item.getLayerState().hasPendingChanges();
                }
            }
        }
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the parcel constructor reads them: base data, the layer
        // list, the background color, then colorLoading as one byte.
        super.writeToParcel(dest, flags);
        readLock.lock();
        try {
            ArrayList<AbsLayerSettings> layerSettings = new ArrayList<>(
                    layerSettingsList.size()
            );
            for (int i = 0; i < layerSettingsList.size(); i++) {
                AbsLayerSettings layerSetting = layerSettingsList.get(i);
                // UI-only layers are skipped, and unique layers are written as class references
                // that onAttached resolves again. Example: [pipette (UI), unique U, plain P] is
                // written as [reference to U's class, P].
                if (layerSetting.isUiLayer()) {
                    continue;
                }
                if (layerSetting.isUnique()) {
                    AbsStaticLayerReferance layerRef = new AbsStaticLayerReferance();
                    layerRef.settingsClass = (Class<? extends Settings>) layerSetting.getClass();
                    layerSettings.add(layerRef);
                } else {
                    layerSettings.add(layerSetting);
                }
            }
            dest.writeList(layerSettings);
            dest.writeFloatArray(backgroundColor);
            dest.writeByte((byte) (colorLoading ? 1 : 0));
        } finally {
            readLock.unlock();
        }
    }

    public LayerListSettings(Parcel in) {
        super(in);
        // A parcelled instance needs its own lock pair because the lock fields are final and are
        // set in each constructor.
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        readLock = reentrantReadWriteLock.readLock();
        writeLock = reentrantReadWriteLock.writeLock();

        layerSettingsList = new LayerSettingsList();
        // Entries read here may still be class references; onAttached replaces them with live
        // settings.
        in.readList(layerSettingsList, AbsLayerSettings.class.getClassLoader());
        backgroundColor = in.createFloatArray();
        // Only the byte value 1 reads back as true, matching how writeToParcel encodes the flag.
        colorLoading = in.readByte() == 1;
    }

}
