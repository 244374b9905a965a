/*
 * Ignores its constructor arguments; call always throws NullPointerException because it throws
 * null.
 */
package app.lottie;

import android.content.Context;

import java.util.concurrent.Callable;

public final class PlaceholderCompositionTask implements Callable {
    public PlaceholderCompositionTask(Context context, String cacheKey) {
    }

    @Override
    public final Object call() {
        throw null;
    }
}
