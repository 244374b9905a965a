/*
 * Holds the eyedropper layer's model: the sampling position on the view, the color picked there
 * and the color taken over from it, plus the bitmaps and locks used while sampling. It is a
 * UI-only, unique layer, so LayerListSettings never parcels it and never keeps two of them.
 * Activating it switches EditorShowState to this layer's canvas mode. Its own StateObserver calls
 * onStateChanged, which commits pickedColor into color only while this layer is the active layer,
 * or the selected one when no layer is active.
 */
package ly.img.android.pesdk.backend.model.state;

import app.editor.layers.LayerVisibilityListener;
import app.render.transform.ColorPipetteOverlay;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.utils.StateObserver;

/**
 * EyeDropper tool models
 */
public class ColorPipetteState extends AbsUILayerState
        implements StateObserver.ColorListener<Enum<?>> {
    public static final Parcelable.Creator<ColorPipetteState> CREATOR = new Parcelable.Creator<ColorPipetteState>() {
        @Override
        public ColorPipetteState createFromParcel(Parcel in) {
            return new ColorPipetteState(in);
        }

        @Override
        public ColorPipetteState[] newArray(int size) {
            return new ColorPipetteState[size];
        }
    };

    public final AtomicBoolean colorSampling = new AtomicBoolean(true);
    public final StateObserver<Enum<?>> colorPipette;

    /**
     * Both stay at -1 until setPosition is first called and are never negative afterwards, since
     * setPosition clamps; for example (-5, 12) is stored as (0, 12).
     */
    public float positionX = -1;
    public float positionY = -1;
    public int pickedColor = 0;
    public int color = 0;
    public int colorIndex = 0;
    public final ReentrantLock sampleLock = new ReentrantLock();
    public final ReentrantLock colorLock = new ReentrantLock();
    public Bitmap bitmap = null;
    public Bitmap previewBitmap = null;

    public ColorPipetteState() {
        // Registering this instance as a listener is what routes colorPipette changes into
        // onStateChanged. The parcel constructor repeats this because the field is final and is
        // set separately in each constructor.
        colorPipette = new StateObserver<>(null);
        colorPipette.listeners.add(this);
    }

    @Override
    public final boolean hasChanges() {
        return false;
    }

    /**
     * Set the position of this pipette on the view. Negative values are clamped to zero.
     *
     * @param x the x position on view
     * @param y the y position on view
     */
    public final void setPosition(float x, float y) {
        positionX = Math.max(x, 0);
        positionY = Math.max(y, 0);
        dispatchEvent("ColorPipetteState.POSITION", false);
    }

    /**
     * Takes the picked color as the current color while this layer is selected.
     *
     * @param newColor the changed brush tool value
     */
    @Override
    public final void onStateChanged(Enum<?> newColor) {
        if (isSelected()) {
            color = pickedColor;
            dispatchEvent("ColorPipetteState.COLOR", false);
        }
    }

    @Override
    public final LayerVisibilityListener createState() {
        return new ColorPipetteOverlay(getStateHandler());
    }

    @Override
    public final String getLayerName() {
        return null;
    }

    @Override
    public final boolean isUnique() {
        return true;
    }

    @Override
    public final Integer getCanvasMode() {
        return 2;
    }

    public ColorPipetteState(Parcel source) {
        super(source);
        colorPipette = new StateObserver<>(null);
        colorPipette.listeners.add(this);
    }
}
