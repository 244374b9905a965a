/*
 * Calling it always throws NullPointerException, because it throws null.
 */
package app.lottie;

import java.util.concurrent.Callable;

public final class NullCompositionTask implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
