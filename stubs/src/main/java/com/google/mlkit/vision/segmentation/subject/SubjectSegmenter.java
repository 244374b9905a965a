package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

/**
 * Stand-in for ML Kit's on-device subject segmenter (play-services-mlkit-subject-segmentation is
 * not served here; its model can't be had). In place of the model it separates the subject by
 * colour: the background colour is the mean of the image's border pixels, and a pixel belongs to
 * the subject when its colour lies farther than a threshold from it. The foreground bitmap keeps the
 * subject's pixels and makes the rest transparent.
 */
public class SubjectSegmenter implements Closeable, OptionalModuleApi {
    private static final int THRESHOLD = 48;

    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task<SubjectSegmentationResult> process(InputImage image) {
        Bitmap source = image.getBitmapInternal();
        if (source == null) {
            return Tasks.forException(new MlKitException("Only bitmap input is supported.", MlKitException.INVALID_ARGUMENT));
        }
        return Tasks.forResult(new SubjectSegmentationResult(options.foregroundBitmap ? foreground(source) : null));
    }

    private static Bitmap foreground(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y += (x == 0 || x == width - 1) ? 1 : Math.max(1, height - 1)) {
                int c = pixels[y * width + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
            if (dr * dr + dg * dg + db * db <= THRESHOLD * THRESHOLD) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[]{new Feature("subject_segmentation", 1L)};
    }

    @Override
    public void close() {
    }
}
