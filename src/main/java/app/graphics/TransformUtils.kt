/*
 * Applies in-place OpenGL matrix edits that pivot on the point (0.5, 0.5), and reads an HTTP
 * response body fully into bytes.
 */
package app.graphics

import android.opengl.Matrix
import io.ktor.client.statement.HttpResponse
import io.ktor.util.InternalAPI
import io.ktor.utils.io.core.readBytes

object TransformUtils {

    fun rotateAroundCenter(angle: Float, matrix: FloatArray) {
        // Moving to the center, acting, then moving back makes the rotation turn about (0.5, 0.5)
        // instead of the origin.
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
        Matrix.rotateM(matrix, 0, angle, 0f, 0f, 1f)
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
    }

    fun flipVertical(matrix: FloatArray) {
        // Same pivot pattern as the rotation: scaling y by -1 about y = 0.5 maps 0 to 1 and 1 to
        // 0.
        Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
        Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
    }

    /**
     * Reads the whole response body into a byte array.
     */
    @OptIn(InternalAPI::class)
    suspend fun HttpResponse.awaitFrame(): ByteArray {
        return this.content.readRemaining().readBytes()
    }
}
