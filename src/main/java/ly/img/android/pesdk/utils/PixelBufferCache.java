package ly.img.android.pesdk.utils;

import android.util.LruCache;

import java.util.LinkedHashSet;

/**
 * LruCache sizes are in bytes here, so the maxSize passed in is a byte budget, not an entry count.
 */
public final class PixelBufferCache extends LruCache<Kh.PixelSize, LinkedHashSet> {
    public PixelBufferCache(int maxSize) {
        super(maxSize);
    }

    // Size in bytes: every buffer in the set holds width * height pixels of 4 bytes each.
    @Override
    public final int sizeOf(Kh.PixelSize key, LinkedHashSet value) {
        // Computed in int, so this overflows once width * height exceeds 536,870,912 pixels; an
        // empty set counts as 0 bytes.
        int bytesPerBuffer = key.width * key.height * 4;
        int bufferCount = value.size();
        return bufferCount * bytesPerBuffer;
    }
}
