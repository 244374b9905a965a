/*
 * Turns an image into a two-color gradient. The shader undoes premultiplied alpha, bends rgb with
 * an intensity curve, and takes weighted luminance. It mixes from u_dark to u_light by that
 * luminance, multiplies the result's alpha by the source alpha, and premultiplies. The Kotlin
 * setters convert packed ARGB ints to straight 0..1 floats and upload them to lazily cached
 * locations while the program is current.
 */
package filters

import android.graphics.Color
import android.opengl.GLES20
import glcore.GlFragmentShader
import canvas.GlProgramUtils
import glcore.GlVertexShader

/**
 * The curve brightens for positive u_intensity with 1 - (1 - c)^(i + 1) and darkens for negative
 * with c^(1 - i). A channel of 0.5 becomes 0.75 at i = 1, 0.25 at i = -1, and stays 0.5 at 0. A
 * result of luminance 0.25 is 75% dark color and 25% light color.
 */
class DuoToneFilter : GlProgramUtils(GlVertexShader(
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
            precision mediump float; // highp recommended because otherwise the values can beyond the range.
            
            // Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES
            uniform #INPUT_TYPE u_image;
            
            uniform float u_intensity;
            
            uniform vec4 u_light;
            uniform vec4 u_dark;
            
            varying vec2 v_texCoord;
            
            const float EPSILON = 0.000001;
            const vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);
            
            vec4 mapColor(vec4 color) {
                if (u_intensity > 0.0) {
                    color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(u_intensity + 1.0, EPSILON)));
                } else {
                    color.rgb = pow(color.rgb, vec3(max(-u_intensity + 1.0, EPSILON)));
                }
            
                // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion
                // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale
                float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);
            
                // Apply DuoTone
                vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));
                duotone.a *= color.a;
            
                return duotone;
            }
            
            void main() {
                vec4 color = texture2D(u_image, v_texCoord);
                color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha
                color = mapColor(color);
                color.rgb *= color.a;
                gl_FragColor = color;
            }
        """.trimIndent())) {

    // Cached uniform locations; -1 means not looked up yet. The color setters fill theirs on first
    // call.
    var imageLocation = -1
    var intensityLocation = -1
    var darkColorLocation = -1
    var lightColorLocation = -1

    // Clears the cache so each setter queries its location again on next use.
    override fun resetHandles() {
        imageLocation = -1
        intensityLocation = -1
        darkColorLocation = -1
        lightColorLocation = -1
    }

    // Color.red and the others return 0..255, so 0x80FF0000 becomes (1, 0, 0, about 0.5). The
    // values stay unpremultiplied because the shader mixes straight colors and premultiplies
    // afterwards.
    fun setDarkColor(color: Int) {
        val r = Color.red(color) / 255.0f
        val g = Color.green(color) / 255.0f
        val b = Color.blue(color) / 255.0f
        val a = Color.alpha(color) / 255.0f
        if(darkColorLocation == -1) darkColorLocation = getUniformLocation("u_dark")
        GLES20.glUniform4f(darkColorLocation, r, g, b, a)
    }

    // Same conversion as setDarkColor, for the color reached at luminance 1.
    fun setLightColor(color: Int) {
        val r = Color.red(color) / 255.0f
        val g = Color.green(color) / 255.0f
        val b = Color.blue(color) / 255.0f
        val a = Color.alpha(color) / 255.0f
        if(lightColorLocation == -1) lightColorLocation = getUniformLocation("u_light")
        GLES20.glUniform4f(lightColorLocation, r, g, b, a)
    }
}
