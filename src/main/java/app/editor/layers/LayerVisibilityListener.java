/*
 * Contract for a layer that shows and hides, reports readiness and pending changes, handles
 * touches and resizes, and exposes its bounds; isTouched hit-tests through fillBounds.
 */
package app.editor.layers;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.TransformedMotionEvent;

public interface LayerVisibilityListener
{

	void onHide();

	void onShow();

	boolean hasPendingChanges();

	void onTouchStarted( TransformedMotionEvent event );

	boolean onTouchMoved( TransformedMotionEvent event );

	void onSizeChanged( int width, int height );

	boolean isReady();

	boolean isHidden();

	void fillBounds( Rect rect );

	/** Whether the event's position lies in the layer's bounds. */
	default boolean isTouched( TransformedMotionEvent event ) {
		Rect bounds = new Rect();
		fillBounds( bounds );
		float[] position = event.getScreenPosition();
		// The int cast truncates the float position, and Rect.contains treats right and bottom as
		// exclusive, so x = 100 misses bounds that end at 100.
		return bounds.contains( (int) position[0], (int) position[1] );
	}
}
