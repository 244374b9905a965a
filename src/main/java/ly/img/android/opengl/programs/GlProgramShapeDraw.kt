package ly.img.android.opengl.programs

import canvas.GlProgramUtils
import gl.GlTexture
import glcore.GlFragmentShader
import glcore.GlVertexShader

/**
 * Draws an input image unchanged onto a shape: the shape's positions and texture coordinates come
 * in as a_position and a_texCoord, the image as u_image.
 */
class GlProgramShapeDraw : GlProgramUtils(GlVertexShader(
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

            void main() {
                gl_FragColor = texture2D(u_image, v_texCoord);
            }
        """.trimIndent())) {

    /** The image drawn onto the shape. */
    var texture: GlTexture? = null

    override fun resetHandles() {
    }
}
