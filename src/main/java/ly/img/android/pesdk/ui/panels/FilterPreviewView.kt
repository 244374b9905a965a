/*
 * Draws a filter preview over the frame buffer texture from RoxLoadOperation, choosing a GL
 * program by the runtime type of the filter last passed to setFilter. An image-based filter goes
 * through the LUT program with its bitmap uploaded as a lookup texture. A sized-image filter goes
 * through the duotone program, and anything else, including no filter, is drawn unchanged.
 * Programs and the quad are built through the SetupInit delegate, and uniform locations are looked
 * up once and then cached on the program objects.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import app.editor.EditorView
import canvas.GlProgramUtils
import canvas.GlRect
import canvas.GlShapeUtils
import config.BaseImageSource
import config.BaseSizedImage
import config.DuotoneConfigAll
import filters.DuoToneFilter
import filters.LutFilter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.opengl.programs.GlProgramShapeDraw
import textures.GlImageTexture

class FilterPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : EditorView(context, attrs, 0) {

    /**
     * drawFrame copies this into a local first, which lets the when branches smart-cast it and
     * keeps one value for the whole frame.
     */
    private var filter: DuotoneConfigAll? = null

    private val shape by SetupInit { GlRect(GlShapeUtils.RECTANGLE, true) }
    private val lutProgram by SetupInit { LutFilter() }
    private val duoToneProgram by SetupInit { DuoToneFilter() }
    private val shapeDrawProgram by SetupInit { GlProgramShapeDraw() }
    /**
     * Nearest sampling with edge clamping, so LUT texels are read as stored, with no interpolation
     * and no wrap-around.
     */
    private val lutTexture by SetupInit {
        GlImageTexture().apply {
            setParameters(GLES20.GL_NEAREST, GLES20.GL_NEAREST,
                GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }

    /**
     * Set by setFilter and isReadyToDraw and cleared by compareAndSet in drawFrame, so the LUT
     * bitmap is uploaded only on a frame after one of those calls.
     */
    private val filterChanged = AtomicBoolean(false)

    override fun isReadyToDraw(): Boolean {
        filterChanged.set(true)
        return true
    }

    override fun drawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val texture = filter
        // Without a frame buffer texture the frame stays at the black clear.
        RoxLoadOperation.frameBufferTexture?.let {
            when (texture) {
                is BaseImageSource -> {
                    // Image based filter are applied
                    if (filterChanged.compareAndSet(true, false)) {
                        lutTexture.setBitmap(texture.bitmap)
                    }

                    GlProgramUtils.bind(lutProgram, false)
                    shape.useProgram(lutProgram)

                    // A location of -1 counts as not yet looked up, so each uniform is resolved by
                    // name on first use and reused afterwards.
                    if (lutProgram.lutTextureLocation == -1) {
                        lutProgram.lutTextureLocation = lutProgram.findUniformLocation("u_lutTexture")
                    }
                    // The LUT uses texture unit 1 because unit 0 carries the source image, which
                    // is bound further down.
                    lutTexture.bind(lutProgram.lutTextureLocation, GLES20.GL_TEXTURE1)

                    // Tile counts and resolution come from the filter and are sent as floats,
                    // while intensity is a constant 1.
                    val horizontalCount = (texture.hTileCount).toFloat()
                    if (lutProgram.hTileCountLocation == -1) {
                        lutProgram.hTileCountLocation = lutProgram.findUniformLocation("u_hTileCount")
                    }
                    GLES20.glUniform1f(lutProgram.hTileCountLocation, horizontalCount)
                    val verticalCount = (texture.vTileCount).toFloat()
                    if (lutProgram.vTileCountLocation == -1) {
                        lutProgram.vTileCountLocation = lutProgram.findUniformLocation("u_vTileCount")
                    }
                    GLES20.glUniform1f(lutProgram.vTileCountLocation, verticalCount)
                    val intensity = (1f)
                    if (lutProgram.intensityLocation == -1) {
                        lutProgram.intensityLocation = lutProgram.findUniformLocation("u_intensity")
                    }
                    GLES20.glUniform1f(lutProgram.intensityLocation, intensity)
                    val resolution = (texture.texRes).toFloat()
                    if (lutProgram.texResLocation == -1) {
                        lutProgram.texResLocation = lutProgram.findUniformLocation("u_texRes")
                    }
                    GLES20.glUniform1f(lutProgram.texResLocation, resolution)

                    if (lutProgram.imageLocation == -1) {
                        lutProgram.imageLocation = lutProgram.findUniformLocation("u_image")
                    }

                    it.bind(lutProgram.imageLocation, GLES20.GL_TEXTURE0)

                    // Let's draw
                    shape.enableAttributes()
                    shape.draw()
                }
                is BaseSizedImage -> {
                    GlProgramUtils.bind(duoToneProgram, false)
                    shape.useProgram(duoToneProgram)

                    // The duotone preview sends a constant intensity of 0, and its light and dark
                    // colors come from the filter.
                    val intensity = 0f
                    if (duoToneProgram.intensityLocation == -1) {
                        duoToneProgram.intensityLocation = duoToneProgram.findUniformLocation("u_intensity")
                    }
                    GLES20.glUniform1f(duoToneProgram.intensityLocation, intensity)

                    if (duoToneProgram.imageLocation == -1) {
                        duoToneProgram.imageLocation = duoToneProgram.findUniformLocation("u_image")
                    }

                    it.bind(duoToneProgram.imageLocation, GLES20.GL_TEXTURE0)

                    duoToneProgram.lightColor = texture.lightColor
                    duoToneProgram.darkColor = texture.darkColor

                    // Let's draw
                    shape.enableAttributes()
                    shape.draw()
                }
                else -> {
                    // Covers every other filter type and a null filter, drawing the source texture
                    // as it is with the plain shape program.
                    GlProgramUtils.bind(shapeDrawProgram, false)

                    shape.useProgram(shapeDrawProgram)
                    shapeDrawProgram.setTexture(it)

                    // Let's draw
                    shape.enableAttributes()
                    shape.draw()
                }
            }
        }
        // The render request is posted to the view's message queue instead of being issued from
        // inside the frame.
        if (needsRedraw) {
            post { requestRender() }
        }
    }

    /**
     * Also raises filterChanged, so the bitmap of an image-based filter is uploaded on the next
     * frame.
     */
    fun setFilter(filter: DuotoneConfigAll) {
        this.filter = filter
        filterChanged.set(true)
    }
}
