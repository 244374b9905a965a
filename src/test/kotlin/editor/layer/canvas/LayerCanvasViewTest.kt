/*
 * Checks pinch zoom in LayerCanvasView against a real editor state. A 400x300 PNG is written to
 * the cache and set as the LoadSettings source. The activity is only created, after which the test
 * loads the source info, initialises TransformSettings from that load state, and sets an 800x600
 * screen rect. Synthetic two-finger events built by touch are then fed to handleTouchEvent, and
 * EditorShowState.scale is read back after each move.
 */
package editor.layer.canvas

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import app.editor.state.SettingsList
import editor.activity.ActivityHolder
import editor.activity.EditorBaseActivity
import java.io.File
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.utils.TransformedMotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LayerCanvasViewTest {

    /**
     * Builds one pointer per x value, with ids 0, 1 and so on, all at y = 300 with finger tool
     * type. A move that changes only x therefore changes the finger spacing by exactly the change
     * in x distance.
     */
    private fun touch(action: Int, vararg xs: Float): TransformedMotionEvent {
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 300f } }
        // Down time 0, event time 10, pointer count equal to the number of x values, and pressure
        // and size of 1; the remaining flags and states are zero.
        val event = MotionEvent.obtain(0L, 10L, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        return TransformedMotionEvent.obtain(event, null, false)
    }

    @Test
    fun aPinchZoomsTheCanvasFromTheFittedScaleUpToThirtyTimes() {
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.context = app
        val file = File(app.cacheDir, "source.png")
        // A real PNG is written so that loading the source can read its 400x300 size.
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val settings = SettingsList(Product.PESDK)
        settings.obtainState(LoadSettings::class.java).source = Uri.fromFile(file)
        val intent = Intent(app, EditorBaseActivity::class.java)
            .putExtra(ActivityHolder.ExtraKey.SETTINGS_LIST.name, Bundle().apply { putParcelable("BUNDLE", settings) })
        // Only create() is run, not setup(), and the states are driven by hand below.
        val activity = Robolectric.buildActivity(EditorBaseActivity::class.java, intent).create().get()
        val handler = activity.getStateHandler()
        // The source info has to be loaded before initWithLoadState, since TransformSettings is
        // initialised from that load state.
        val loadState = handler.getStateOf(LoadState::class.java).apply { loadSourceInfo() }
        handler.getStateOf(TransformSettings::class.java).initWithLoadState(loadState)
        val showState = handler.getStateOf(EditorShowState::class.java)
        // At 800x600 the image fits at 800/400 = 600/300 = 2, which is the scale the pinch starts
        // from.
        showState.screenRect.set(0, 0, 800, 600)

        // The 400x300 image fits the 800x600 view at scale 2; spreading two fingers from 200 to
        // 400 pixels apart doubles it, and a spread of 45 times stops at 30 times.
        val canvas = LayerCanvasView(activity, null)
        canvas.handleTouchEvent(touch(MotionEvent.ACTION_DOWN, 300f))
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits marks the second
        // finger going down at x = 500, 200 pixels from the first.
        canvas.handleTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 500f))
        // The fingers move to 200 and 600, which is 400 apart. Spacing grows by 400/200 = 2, so
        // the scale goes from 2 to 4.
        canvas.handleTouchEvent(touch(MotionEvent.ACTION_MOVE, 200f, 600f))
        assertEquals(4f, showState.scale, 0.001f)

        // The fingers move to 300 and 9300, which is 9000 apart, 45 times the first spacing. That
        // would give 2 × 45 = 90, which is capped at 30 × 2 = 60.
        canvas.handleTouchEvent(touch(MotionEvent.ACTION_MOVE, 300f, 9300f))
        assertEquals(60f, showState.scale, 0.001f)
    }
}
