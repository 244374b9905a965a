package app.ads.overlay;

import android.view.View;
import android.view.Window;

/**
 * Keeps a window in immersive full-screen mode.
 */
public final class ImmersiveListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;
    public ImmersiveListener(Window paramWindow) {
        this.window = paramWindow;
    }

    // Re-applies the immersive full-screen flags whenever the system UI changes
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // The flags are set again on every change, so bars revealed by the user hide again.
        this.window.getDecorView().setSystemUiVisibility(2822);
    }
}
