package glcore

import android.opengl.GLES20

/**
 * The source of a GL shader; [compile] builds it in the current GL context. A fragment source may
 * name its input image type as #INPUT_TYPE, filled in when the program is built.
 */
abstract class GlShader(val source: String, private val type: Int) {

    /** Compiles the source with the input image type and gives the shader handle. */
    fun compile(inputType: String): Int {
        val handle = GLES20.glCreateShader(type)
        GLES20.glShaderSource(handle, source.replace("#INPUT_TYPE", inputType))
        GLES20.glCompileShader(handle)
        val status = IntArray(1)
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(handle)
            GLES20.glDeleteShader(handle)
            throw IllegalStateException("Shader does not compile: $log")
        }
        return handle
    }
}

class GlVertexShader(source: String) : GlShader(source, GLES20.GL_VERTEX_SHADER)

class GlFragmentShader(source: String) : GlShader(source, GLES20.GL_FRAGMENT_SHADER)
