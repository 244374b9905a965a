/*
 * Checks the editor's state objects, all taken from one StateHandler built per test on a fresh
 * PESDK settings list. transformOfAnImage writes a 400x300 PNG, sets it as the load source, reads
 * its size, and sets up TransformSettings from the load state. The tests cover a quarter turn of
 * the crop, growing a tiny crop to the minimum, undo and redo through HistoryState, and how
 * EditorShowState fits the crop into an 800x600 screen. They also cover loading a new source off
 * the main thread and keeping unique layers single in LayerListSettings.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.editor.state.SettingsList
import app.geometry.MultiRect
import java.io.File
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransformSettingsTest {
    private lateinit var settings: SettingsList
    private lateinit var handler: StateHandler

    @Before
    fun setUp() {
        AppEnvironment.context = RuntimeEnvironment.getApplication()
        // A new settings list and handler per test keep state from leaking between tests. The
        // settings list is released in tearDown.
        settings = SettingsList(Product.PESDK)
        handler = StateHandler(RuntimeEnvironment.getApplication(), Product.PESDK, settings)
    }

    @After
    fun tearDown() = settings.release()

    /** The transform settings of a loaded 400x300 PNG. */
    private fun transformOfAnImage(): TransformSettings {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "source.png")
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        handler.getStateOf(LoadSettings::class.java).source = Uri.fromFile(file)
        val loadState = handler.getStateOf(LoadState::class.java)
        // Reads the source's size into the load state. The transform setup depends on that size.
        loadState.loadSourceInfo()
        assertEquals(ImageSize(400, 300), loadState.imageSize)
        return handler.getStateOf(TransformSettings::class.java).apply { initWithLoadState(loadState) }
    }

    @Test
    fun aQuarterTurnOfAFreeCropSwapsItsSidesAboutItsCentreAndTurningBackUndoesIt() {
        val transform = transformOfAnImage()
        // With no changes, the crop covers the whole 400x300 image, within the 0.05 tolerance.
        val full = transform.getCropRect()
        assertEquals(400f, full.width(), 0.05f)
        assertEquals(300f, full.height(), 0.05f)
        assertFalse(transform.hasChanges())

        // Turned 90 degrees, the 400x300 crop becomes 300x400 about the same centre, so its centre
        // x stays at 200.
        transform.setOrientation(90)
        val turned = transform.getCropRect()
        assertEquals(300f, turned.width(), 0.05f)
        assertEquals(400f, turned.height(), 0.05f)
        assertEquals(200f, turned.centerX(), 0.05f)
        assertEquals(90f, transform.rotation, 0f)
        assertTrue(transform.hasChanges())

        // Turning back to 0 restores the full 400-wide crop, and hasChanges is false again.
        transform.setOrientation(0)
        val back = transform.getCropRect()
        assertEquals(400f, back.width(), 0.05f)
        assertFalse(transform.hasChanges())
    }

    @Test
    fun aCropSmallerThanTheMinimumGrowsAboutItsCentreToTheMinimum() {
        val transform = transformOfAnImage()
        transform.setCropRect(MultiRect.obtainWith(200f, 200f, 202f, 201f))

        val crop = transform.currentRelativeCropRect
        // The minimum is 8 px of the shorter side (8 / 300 of the image), the crop keeps its
        // relative ratio (2 / 400 by 1 / 300, so 1.5) and its centre.
        assertEquals(8.0 / 300, crop.bottom - crop.top, 1e-6)
        assertEquals(1.5 * 8 / 300, crop.right - crop.left, 1e-6)
        // The 2 px wide crop from 200 to 202 has its centre at x 201, which is 201/400 of the
        // image width.
        assertEquals(201.0 / 400, (crop.left + crop.right) / 2, 1e-6)
        assertTrue(transform.hasChanges())
    }

    @Test
    fun undoPutsTheEarlierCropBackAndRedoTheLaterOne() {
        val transform = transformOfAnImage()
        val history = handler.getStateOf(HistoryState::class.java)
        // Two history entries are recorded, one for a 300-wide crop and then one for a 200-wide
        // crop.
        transform.setCropRect(MultiRect.obtainWith(0f, 0f, 300f, 200f))
        history.addHistoryEntry(0, TransformSettings::class.java)
        transform.setCropRect(MultiRect.obtainWith(100f, 100f, 300f, 200f))
        history.addHistoryEntry(0, TransformSettings::class.java)

        // Undo goes back to the 300-wide crop, and redo moves forward to the 200-wide one, the
        // last entry, so nothing is left to redo.
        history.undo(0)
        assertEquals(300f, transform.getCropRect().width(), 0.05f)
        history.redo(0)
        assertEquals(200f, transform.getCropRect().width(), 0.05f)
        assertFalse(history.canRedo(0))
    }

    @Test
    fun afterAQuarterTurnTheShowStateFitsTheTurnedCropIntoTheView() {
        val showState = handler.getStateOf(EditorShowState::class.java)
        // The view's screen area is 800x600, which the fit below is measured against.
        showState.screenRect.set(0, 0, 800, 600)
        val transform = transformOfAnImage()
        // Fitted at first use: the 400x300 crop fills the 800x600 view.
        showState.getCanvasTransformation().recycle()
        // Fitting 400x300 into 800x600 scales both sides by 2, giving 800 wide.
        assertEquals(800f, showState.getTransformedCropRect().width(), 0.5f)

        transform.setOrientation(90)
        // The refit after the turn is posted to the main looper, so idling lets it run.
        shadowOf(Looper.getMainLooper()).idle()

        // The turned crop (300x400) is fitted by its height: 1.5 times, shown 600 wide, 450 high.
        val shown = showState.getTransformedCropRect()
        assertEquals(600f, shown.width(), 0.5f)
        assertEquals(450f, shown.height(), 0.5f)
    }

    @Test
    fun aNewSourceIsReadOffTheMainThreadAndTheShowStateTakesItsImageRect() {
        val showState = handler.getStateOf(EditorShowState::class.java)
        showState.screenRect.set(0, 0, 800, 600)
        val loadState = handler.getStateOf(LoadState::class.java)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "new.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Setting the source starts the read away from the main thread, so the test polls below
        // instead of reading at once.
        handler.getStateOf(LoadSettings::class.java).source = Uri.fromFile(file)

        testing.waitFor(frameMillis = 0) { showState.getImageRect().width() == 40 }
        assertEquals(ImageSize(40, 30), loadState.imageSize)
        assertTrue(showState.isPngImage)
    }

    @Test
    fun theLayerListHoldsTheTransformLayerAndKeepsAUniqueLayerOnce() {
        val layers = handler.getStateOf(LayerListSettings::class.java)
        val transform = handler.getStateOf(TransformSettings::class.java)
        // The colour pipette's UI layer stands in the list too.
        val imageLayers = { layers.layerSettingsList.filter { !it.isUiLayer } }
        assertSame(transform, imageLayers().single())

        // Adding a second TransformSettings replaces the existing one, so there is still one image
        // layer, but a different object.
        layers.addLayer(TransformSettings())
        assertEquals(1, imageLayers().size)
        assertTrue(imageLayers()[0] !== transform)

        val showState = handler.getStateOf(EditorShowState::class.java)
        layers.setSelectedLayer(imageLayers()[0])
        assertEquals(48, showState.canvasMode)
        // Removing the selected layer empties the image layers and clears the selection.
        layers.removeLayer(imageLayers()[0])
        assertTrue(imageLayers().isEmpty())
        assertEquals(15, showState.canvasMode)
        assertEquals(null, layers.selectedLayer)
    }
}
