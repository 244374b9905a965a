/*
 * Applies a chain of tone and color adjustments. After undoing premultiplied alpha, it warms via a
 * YIQ round trip and an overlay blend toward a warm color. It then applies gamma, lifts shadows
 * and pulls highlights from HSL lightness, runs the color matrix and offset, remaps the range for
 * blacks and whites, and premultiplies again. Temperature, gamma, shadows/highlights and
 * blacks/whites are skipped at 0, 1, 0 and 0. The matrix step always runs, so an identity matrix
 * with zero offset is needed for no change. The Kotlin code caches uniform locations lazily and
 * converts an Android ColorMatrix for upload.
 */
package filters

import android.graphics.ColorMatrix
import android.opengl.GLES20
import glcore.GlFragmentShader
import canvas.GlProgramUtils
import glcore.GlVertexShader

/**
 * calculateLuminance returns HSL lightness, (max + min) / 2, so rgb (0.8, 0.4, 0.2) gives 0.5.
 * Worked shadow lift at u_shadows 1 for gray 0.25: shadow = 0.25^0.5 - 0.76 * 0.25 - 0.25 = 0.06.
 * That splits into contrast 0.00375 and brightness 0.05625, giving 0.25375 * (0.30625 / 0.25) ≈
 * 0.311. At u_shadows 0 the shadow term is -0.76 * l² clamped to 0. At u_highlights 0 the
 * highlight term is 0.8 * (1 - l)², and the negated clamp turns it into 0. So either neutral value
 * leaves color unchanged.
 */
class ColorAdjustFilter : GlProgramUtils(GlVertexShader(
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
            
            varying vec2 v_texCoord;
            uniform #INPUT_TYPE u_image;
            
            uniform float u_blacks;
            uniform float u_whites;
            uniform float u_temperature;
            
            uniform float u_gamma;
            uniform float u_shadows;
            uniform float u_highlights;
            
            uniform mat4 u_colorMatrix;
            uniform vec4 u_colorOffset;
            
            const float EPSILON = 0.0000001;
            
            const mediump vec3 warmFilter = vec3(0.93, 0.54, 0.0);
            const mediump mat3 RGBtoYIQ = mat3(0.299, 0.587, 0.114, 0.596, -0.274, -0.322, 0.212, -0.523, 0.311);
            const mediump mat3 YIQtoRGB = mat3(1.0, 0.956, 0.621, 1.0, -0.272, -0.647, 1.0, -1.105, 1.702);
            
            vec3 map(vec3 x, float in_min, float in_max, float out_min, float out_max) {
              return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
            }
            
            const float tint = 0.0;
            vec4 temprature(vec4 color) {
            
              vec3 yiq = RGBtoYIQ * color.rgb;
              yiq.b = clamp(yiq.b + tint * 0.5226 * 0.1, -0.5226, 0.5226);
            
              vec3 rgb = YIQtoRGB * yiq;
              vec3 processed = mix(
                (1.0 - 2.0 * (1.0 - rgb) * (1.0 - warmFilter)),
                (2.0 * rgb * warmFilter),
                vec3(rgb.r < 0.5, rgb.g < 0.5, rgb.b < 0.5)
              );
            
              return vec4(mix(rgb, processed, u_temperature), color.a);
            }
            
            
            float calculateLuminance(vec3 rgb) {
                // This is the luminance calculation part of the RGB to HSL formular.
                vec4 p = mix(
                    vec4(rgb.gb, 0.0, -1.0 / 3.0),
                    vec4(rgb.bg, -1.0, 2.0 / 3.0),
                    vec4(rgb.g < rgb.b)
                );
            
                vec4 q = mix(
                    vec4(rgb.r, p.yzx),
                    vec4(p.xyw, rgb.r),
                    vec4(rgb.r < p.x)
                );
            
                float croma = q.x - min(q.w, q.y);
                float luminance = q.x - croma * 0.5;
                return luminance;
            }
            
            vec4 shadowAndHighlight(vec4 color) {
              // Apply shadows and highlights
              float luminance = calculateLuminance(color.rgb);
              float shadow = u_shadows >= 0.0
                ? clamp(
                        pow(luminance, 1.0 / (u_shadows + 1.0))
                      + pow(luminance, 2.0 / (u_shadows + 1.0))  * -0.76
                      - luminance
                , 0.0, max(u_shadows, 1.0))
                : -clamp(
                        pow(luminance, 1.0 / (-u_shadows + 1.0))
                      + pow(luminance, 2.0 / (-u_shadows + 1.0)) * -0.76
                      - luminance
                , 0.0, max(-u_shadows, 1.0));
            
              float highlight = u_highlights < 0.0
                ? clamp(
                      1.0
                      - pow(1.0 - luminance, 1.0 / (1.0 - u_highlights))
                      - pow(1.0 - luminance, 2.0 / (1.0 - u_highlights)) * -0.8
                      - luminance
                 , -1.0, 0.0)
                : -clamp(
                      1.0
                      - pow(1.0 - luminance, 1.0 / (1.0 + u_highlights))
                      - pow(1.0 - luminance, 2.0 / (1.0 + u_highlights)) * -0.8
                      - luminance
                 , -1.0, 0.0);
            
              // Bright color need more contrast and dark color need more brightness.
              // This is to keep saturatation because the color information of a dark colors is lost.
              float shadowContrast   = shadow * luminance * luminance;
              float shadowBrightness = shadow - shadowContrast;
              color.rgb = clamp((luminance + highlight + shadowContrast) * ((color.rgb + shadowBrightness) / max(luminance, EPSILON)), 0.0, 1.0);
              return color;
            }
            
            void main() {
            
              vec4 color = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);
              color.rgb /= max(color.a, EPSILON); // Revert premultiplied alpha
            
              // Apply Temperature
              if (u_temperature != 0.0) {
                color = temprature(color);
              }
            
              // Apply gamma
              if (u_gamma != 1.0) {
                color.rgb = pow(color.rgb, vec3(1.0 / max(u_gamma, EPSILON)));
              }
            
              // Apply shadows and highlights
              if (u_shadows != 0.0 || u_highlights != 0.0) {
                color = shadowAndHighlight(color);
              }
            
              // Apply Color Matrix
              color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);
            
              // Apply whites and blacks
              if (u_whites != 0.0 || u_blacks != 0.0) {
                color.rgb = clamp(map(color.rgb, 0.0, 1.0, u_blacks / 2.0, 1.0 + u_whites / 2.0), 0.0, 1.0);
              }
            
              color.rgb *= color.a; // Do premultiplie alpha
            
              gl_FragColor = color;
            }
        """.trimIndent())) {

    // Cached uniform locations; -1 means not looked up yet. setColorMatrix fills the colorMatrix
    // and colorOffset entries on first use.
    var imageLocation = -1
    var blacksLocation = -1
    var whitesLocation = -1
    var temperatureLocation = -1
    var gammaLocation = -1
    var shadowsLocation = -1
    var highlightsLocation = -1
    var colorMatrixLocation = -1
    var colorOffsetLocation = -1

    // Returns every cached location to -1 so the next lookup queries the program again. A new
    // location field needs resetting here as well.
    override fun resetHandles() {
        imageLocation = -1
        blacksLocation = -1
        whitesLocation = -1
        temperatureLocation = -1
        gammaLocation = -1
        shadowsLocation = -1
        highlightsLocation = -1
        colorMatrixLocation = -1
        colorOffsetLocation = -1
    }

    // Scratch buffer for the 4x4 matrix part, overwritten on every call and read by
    // glUniformMatrix4fv during the call.
    val matrixValues = FloatArray(16)

    // Splits Android's row-major 4x5 ColorMatrix (four multipliers then an offset per row) into
    // the shader's mat4 and vec4 offset. The program must be current.
    fun setColorMatrix(matrix: ColorMatrix) {
        val array = matrix.array
        var matrixBuffer = matrixValues
        // Drops each row's offset entry so row i fills buffer[4i..4i+3]. Uploaded untransposed,
        // rows become columns, and the shader's color * u_colorMatrix yields dot(color, row) per
        // output channel, as Android defines it.
        System.arraycopy(array, 0, matrixBuffer, 0, 4)
        System.arraycopy(array, 5, matrixBuffer, 4, 4)
        System.arraycopy(array, 10, matrixBuffer, 8, 4)
        System.arraycopy(array, 15, matrixBuffer, 12, 4)
        if(colorMatrixLocation == -1) colorMatrixLocation = getUniformLocation("u_colorMatrix")
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, matrixBuffer, 0)

        // Offsets are on a 0..255 scale, so 25.5 becomes 0.1 in the shader's 0..1 range.
        val r = array[4] / 255.0f
        val g = array[9] / 255.0f
        val b = array[14] / 255.0f
        val a = array[19] / 255.0f
        if(colorOffsetLocation == -1) colorOffsetLocation = getUniformLocation("u_colorOffset")
        GLES20.glUniform4f(colorOffsetLocation, r, g, b, a)
    }
}
