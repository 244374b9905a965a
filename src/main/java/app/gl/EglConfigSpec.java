/*
 * Builds the EGL attribute list for choosing a config: 8 bits each of red, green, blue and alpha,
 * no depth or stencil bits, OpenGL ES 2 rendering and the recordable flag. getConfigAttrib reads a
 * single attribute back from a config.
 */
package app.gl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigSpec {
    public final int alphaSize;
    public final int blueSize;
    public final int depthSize;
    public final int greenSize;
    public final int redSize;
    /**
     * Attribute names paired with their values, 17 ints in all. The last int is a lone terminator
     * with no value after it.
     */
    public final int[] attributes;

    public EglConfigSpec() {
        this.redSize = 8;
        this.greenSize = 8;
        this.blueSize = 8;
        this.alphaSize = 8;
        this.depthSize = 0;
        // Each even slot holds an attribute name and the odd slot after it holds its value, so
        // these 12 ints form six pairs.
        int[] attributes = new int[12];
        attributes[0] = EGL10.EGL_RED_SIZE;
        attributes[2] = EGL10.EGL_GREEN_SIZE;
        attributes[4] = EGL10.EGL_BLUE_SIZE;
        attributes[6] = EGL10.EGL_ALPHA_SIZE;
        attributes[8] = EGL10.EGL_DEPTH_SIZE;
        attributes[10] = EGL10.EGL_STENCIL_SIZE;
        attributes[1] = this.redSize;
        attributes[3] = this.greenSize;
        attributes[5] = this.blueSize;
        attributes[7] = this.alphaSize;
        attributes[9] = this.depthSize;
        attributes[11] = 0;
        int[] original = attributes;
        // The six pairs are copied into a larger array. Slots 12 and 13 add the renderable-type
        // pair, and the slots after them take the entries named below.
        int[] attrs = new int[17];
        System.arraycopy(original, 0, attrs, 0, original.length);
        attrs[12] = EGL14.EGL_RENDERABLE_TYPE;
        attrs[13] = EGL14.EGL_OPENGL_ES2_BIT;
        // EGL_RECORDABLE_ANDROID = 1, then the EGL_NONE terminator
        attrs[14] = 12610;
        attrs[15] = 1;
        attrs[16] = 12344;
        this.attributes = attrs;
    }

    /**
     * Returns the attribute's value, or 0 when eglGetConfigAttrib reports failure. A failed lookup
     * therefore looks the same as a real value of 0.
     */
    public static int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = new int[1];
        return egl.eglGetConfigAttrib(display, config, attribute, value)
            ? value[0]
            : 0;
    }

}
