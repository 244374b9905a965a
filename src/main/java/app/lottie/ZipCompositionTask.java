/*
 * Parses the zip stream given at construction by passing it, with the key, to AdState.parseZip
 * with a null context, and returns that BrandGroup as the task's result.
 */
package app.lottie;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class ZipCompositionTask implements Callable {
    public final ZipInputStream zipStream;
    public final String cacheKey;

    public ZipCompositionTask(ZipInputStream zipStream, String cacheKey) {
        this.zipStream = zipStream;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        BrandGroup result = AdState.parseZip(null, this.zipStream, this.cacheKey);
        return result;
    }
}
