/*
 * Layer base that is ready from construction and redraws its overlay on show, on hide and on each
 * new show state. It keeps bounds equal to the view size and holds its own copy of the canvas
 * transformation.
 */
package app.editor.layers;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.layer.base.LayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TransformedMotionEvent;
import app.geometry.Transformation;

public abstract class ShowStateLayer extends LayerBase {
	public final Transformation transformState = Transformation.obtainPermanent();
	public final Rect bounds = new Rect();

	public ShowStateLayer(StateHandler stateHandler) {
		super(stateHandler);
		ready = true;
	}

	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public void onHide() {
		visible = false;
		invalidateOverlay();
	}

	@Override
	public void onShow() {
		visible = true;
		invalidateOverlay();
	}

	@Override
	public void onTouchStarted(TransformedMotionEvent event) { }

	@Override
	public final void onSizeChanged(int w, int h) {
		// Bounds always start at the origin, so a 1080x720 view yields Rect(0, 0, 1080, 720).
		bounds.set(0, 0, w, h);
	}

	public void applyShowState(EditorShowState showState) {
		Transformation transformation = showState.getCanvasTransformation();
		transformState.set(transformation);
		// The values are already copied into transformState, so the fetched transformation can be
		// recycled right away.
		transformation.recycle();
		invalidateOverlay();
	}
}
