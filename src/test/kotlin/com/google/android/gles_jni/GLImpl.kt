package com.google.android.gles_jni

/** The device's GL entry points for tests, in place of the framework's native ones: EGL's "no context" holds one. */
class GLImpl
