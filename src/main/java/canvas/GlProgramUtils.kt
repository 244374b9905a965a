package canvas

import android.opengl.GLES20
import glcore.GlFragmentShader
import glcore.GlVertexShader

/**
 * A GL program of a vertex and a fragment shader. It is built on first use in the current GL
 * context, for a plain or an external (camera, video) input texture; the uniform locations a
 * subclass keeps are dropped by [resetHandles] whenever the program is built again.
 */
abstract class GlProgramUtils(private val vertexShader: GlVertexShader, private val fragmentShader: GlFragmentShader) {

    private var programHandle = 0
    private var externalInput = false

    abstract fun resetHandles()

    /** Builds the program for the input type if needed and makes it current. */
    fun use(externalTexture: Boolean) {
        if (programHandle == 0 || externalInput != externalTexture) {
            release()
            externalInput = externalTexture
            programHandle = link(if (externalTexture) "samplerExternalOES" else "sampler2D")
            resetHandles()
        }
        GLES20.glUseProgram(programHandle)
    }

    fun getUniformLocation(name: String): Int = GLES20.glGetUniformLocation(programHandle, name)

    fun findUniformLocation(name: String): Int = getUniformLocation(name)

    fun release() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle)
            programHandle = 0
        }
    }

    private fun link(inputType: String): Int {
        val program = GLES20.glCreateProgram()
        val vertex = vertexShader.compile(inputType)
        val fragment = fragmentShader.compile(inputType)
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        GLES20.glDeleteShader(vertex)
        GLES20.glDeleteShader(fragment)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw IllegalStateException("Program does not link: $log")
        }
        return program
    }

    companion object {
        /** Makes the program current for a plain or an external input texture. */
        @JvmStatic
        fun bind(program: GlProgramUtils, externalTexture: Boolean) {
            program.use(externalTexture)
        }
    }
}
