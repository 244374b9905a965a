package com.google.mlkit.vision.segmentation.subject;

/**
 * Stand-in for ML Kit's subject segmentation entry point (the library is not served here).
 */
public class SubjectSegmentation {
    private SubjectSegmentation() {
    }

    public static SubjectSegmenter getClient(SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
