package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's subject segmentation result (the library is not served here): the
 * foreground bitmap, the input's pixels with the background made transparent.
 */
public class SubjectSegmentationResult {
    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
