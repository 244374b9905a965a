package com.google.mlkit.vision.segmentation.subject;

/**
 * Stand-in for ML Kit's subject segmentation options (play-services-mlkit-subject-segmentation is
 * not served here): only the foreground-bitmap switch the app sets.
 */
public class SubjectSegmenterOptions {
    final boolean foregroundBitmap;

    SubjectSegmenterOptions(Builder builder) {
        this.foregroundBitmap = builder.foregroundBitmap;
    }

    public static class Builder {
        boolean foregroundBitmap;

        public Builder enableForegroundBitmap() {
            foregroundBitmap = true;
            return this;
        }

        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(this);
        }
    }
}
