/*
 * Receives SurfaceTexture frame-available callbacks. Its handler has an empty body and does
 * nothing.
 */
package app.surface;

import android.graphics.SurfaceTexture;

//CallBack

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
