package testing

import android.opengl.GLES20
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's GL limits that the editor reads: its largest texture side. */
@Implements(GLES20::class)
class ShadowGlLimits {
    companion object {
        @JvmStatic
        @Implementation
        fun glGetIntegerv(name: Int, values: IntArray, offset: Int) {
            if (name == GLES20.GL_MAX_TEXTURE_SIZE) values[offset] = 4096
        }
    }
}
