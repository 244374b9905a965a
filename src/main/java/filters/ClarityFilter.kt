/*
 * Builds a GL program that raises local contrast in the mid-tones of an image. The fragment shader
 * averages each pixel with its eight neighbours and adds the pixel-minus-average difference,
 * scaled by u_clarity and a mid-tone weight. It then brightens by a power of two of the same
 * product and applies a 4x4 color matrix plus an offset before premultiplying alpha again. The
 * Kotlin side caches uniform locations lazily, and resetHandles clears that cache. setColorMatrix
 * uploads an Android ColorMatrix, so as with any glUniform call the program must be current.
 */
package filters

import android.graphics.ColorMatrix
import android.opengl.GLES20
import glcore.GlFragmentShader
import canvas.GlProgramUtils
import glcore.GlVertexShader

/**
 * The vertex shader passes position and texture coordinate through unchanged, so all the work
 * happens per fragment. Worked numbers with frequenceFactor 1: at u_clarity 0.5, a pixel 0.1
 * brighter than its neighbourhood average gains 0.1 * 0.5 * 3.7 = 0.185. The product is clamped to
 * 0..10, so only a positive product is ever added. The exposure step then scales rgb by
 * 2^(u_clarity * 0.27 * frequenceFactor), which is about 1.21 at u_clarity 1 and about 0.83 at -1.
 */
class ClarityFilter : GlProgramUtils(GlVertexShader(
        /* language=glsl */ """
            attribute vec4 a_position;
            attribute vec4 a_texCoord;
            
            varying highp vec2 v_texCoord;
            
            void main() {
                gl_Position = a_position;
                v_texCoord = a_texCoord.xy;
            }
        """.trimIndent()), GlFragmentShader(
        /* language=glsl */ """
            precision mediump float;
            
            // Input Image with config WRAP_S and WRAP_T: CLAMP_TO_EDGE
            uniform #INPUT_TYPE u_image;
            
            // Size of one pixel == vec2(1.0 / u_image.width, 1.0 / u_image.height)
            uniform vec2 u_pixelDimension;
            
            // Range (-1.0 - 1.0)
            uniform float u_clarity;
            
            varying vec2 v_texCoord;
            
            uniform mat4 u_colorMatrix;
            uniform vec4 u_colorOffset;
            
            const float EPSILON = 0.000001;
            
            void main() {
                vec4 color = texture2D(u_image, v_texCoord);
            
                vec4 mergedColor = color;
                mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x, -u_pixelDimension.y));
                mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,                 0.0));
                mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,  u_pixelDimension.y));
            
                mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0, -u_pixelDimension.y));
                mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0,  u_pixelDimension.y));
            
                mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x, -u_pixelDimension.y));
                mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,                 0.0));
                mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,  u_pixelDimension.y));
            
                mergedColor /= 9.0;
            
                color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha
                mergedColor.rgb /= max(mergedColor.a, EPSILON); // Revert premultiplied alpha
            
                float grayValue = clamp(color.r * 0.3 + color.g * 0.59 + color.b * 0.1, 0.111111, 0.999999);
                // 1.0 and 0.0 result in white not black, therefore we clamp
            
                // Here we create a function that will map values below 0.1 to 0. Values above 0.2 will be mapped to 1,
                // and for values between 0.1 and 0.2 it will produce a gradient.
                // The funtion is mirror at 0.5, meaning values between 0.8 and 0.9 will result in a decending gradient.
                // And values above 0.9 will be mapped to 0.
                float frequenceFactor = min(smoothstep(1.0 - grayValue, 0.0, 0.11), smoothstep(grayValue, 0.0, 0.11));
            
                // here we apply the high pass filter. Its strength is determined by the uniform ,
                // and the frequence factor. That means the only the mid tones are affected by this filter.
                // Clarity input is ranging from -1 to 1. But we want to strengthen the effect.
                // Therefore we see this little magic number '3.7'.
                color = clamp(color + clamp((color - mergedColor) * u_clarity * 3.7 * frequenceFactor, 0.0, 10.0), 0.0, 1.0);
            
                // apply exposure but only to the mid tones.
                color.rgb = color.rgb * pow(2.0, u_clarity * 0.27 * frequenceFactor);
            
                // apply contrast and desaturation matrix
            
            
                color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);
            
                color.rgb *= color.a; // Do premultiplie alpha
            
                gl_FragColor = clamp(color, 0.0, 1.0);
            }
        """.trimIndent())) {

    // Cached uniform locations; -1 means not looked up yet. setColorMatrix fills the matrix and
    // offset entries on first use and reuses them afterwards.
    var imageLocation = -1
    var pixelDimensionLocation = -1
    var colorMatrixLocation = -1
    var clarityLocation = -1
    var colorOffsetLocation = -1

    // Puts every cached location back to -1, so each lazy lookup queries the program again on its
    // next use. A new location field must be reset here too, or it keeps a stale handle.
    override fun resetHandles() {
        imageLocation = -1
        pixelDimensionLocation = -1
        colorMatrixLocation = -1
        clarityLocation = -1
        colorOffsetLocation = -1
    }

    // Scratch buffer for the 4x4 part of the color matrix, overwritten on every setColorMatrix
    // call. glUniformMatrix4fv reads it during the call.
    val matrixValues = FloatArray(16)

    fun setColorMatrix(matrix: ColorMatrix) {
        val array = matrix.array
        var matrixBuffer = matrixValues
        // Copies the first four entries of each row and skips the offsets at indices 4, 9, 14 and
        // 19, so row i lands in buffer[4i..4i+3]. With transpose false each row becomes a mat4
        // column. The shader's row-vector product color * u_colorMatrix then gives output red =
        // dot(color, Android red row).
        System.arraycopy(array, 0, matrixBuffer, 0, 4)
        System.arraycopy(array, 5, matrixBuffer, 4, 4)
        System.arraycopy(array, 10, matrixBuffer, 8, 4)
        System.arraycopy(array, 15, matrixBuffer, 12, 4)
        if(colorMatrixLocation == -1) colorMatrixLocation = getUniformLocation("u_colorMatrix")
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, matrixBuffer, 0)

        // The offset column is on a 0..255 scale while shader colors run 0..1. An offset of 25.5
        // therefore adds 0.1 to that channel before the shader clamps.
        val r = array[4] / 255.0f
        val g = array[9] / 255.0f
        val b = array[14] / 255.0f
        val a = array[19] / 255.0f
        if(colorOffsetLocation == -1) colorOffsetLocation = getUniformLocation("u_colorOffset")
        GLES20.glUniform4f(colorOffsetLocation, r, g, b, a)
    }
}
