/*
 * Checks how EditorBaseActivity obtains its StateHandler. A SettingsList whose LoadSettings
 * carries a source is parcelled into a Bundle under "BUNDLE" and sent as the SETTINGS_LIST extra.
 * A lifecycle callback records the handler each time the activity is created. The test expects the
 * handler to exist already during creation, to hold the launching source, and to be the very same
 * object after a recreate. A launch without the extra is expected to complete setup but to throw a
 * RuntimeException once the handler is asked for.
 */
package editor.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.editor.state.SettingsList
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditorBaseActivityTest {
    @Before
    fun setUp() {
        // The static context is assigned before each test, ahead of building any SettingsList or
        // activity.
        AppEnvironment.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theEditorTakesItsStateFromTheLaunchingSettingsAndKeepsItAcrossARecreation() {
        val source = Uri.parse("file:///photos/source.jpg")
        // The source is stored on the LoadSettings obtained from this list, so it travels with the
        // parcelled settings.
        val settings = SettingsList(Product.PESDK)
        settings.obtainState(LoadSettings::class.java).source = source
        // The settings go into a Bundle under "BUNDLE", which is then put under the extra named by
        // ExtraKey.SETTINGS_LIST. The test relies on the activity reading exactly this nesting.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorBaseActivity::class.java)
            .putExtra(ActivityHolder.ExtraKey.SETTINGS_LIST.name, Bundle().apply { putParcelable("BUNDLE", settings) })

        // The editor's views find the handler while the activity is created.
        val found = mutableListOf<StateHandler>()
        // onActivityCreated is dispatched while the activity's onCreate runs, so getStateHandler
        // is called during creation, before setup goes on to start and resume.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                found += (activity as EditorBaseActivity).getStateHandler()
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val controller = Robolectric.buildActivity(EditorBaseActivity::class.java, intent).setup()
        // found[0] is the handler from the first creation; its LoadSettings must still hold the
        // Uri put in before launch.
        assertEquals(source, found[0].getStateOf(LoadSettings::class.java).source)

        // recreate destroys the activity and builds a new instance, so the callback fires a second
        // time.
        controller.recreate()
        // Exactly two creations are expected: the first launch and the recreate.
        assertEquals(2, found.size)
        // assertSame requires the identical object, not an equal copy, so the handler has to
        // outlive the first activity instance.
        assertSame(found[0], found[1])
    }

    @Test
    fun anEditorStartedWithoutSettingsFails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorBaseActivity::class.java)
        val activity = Robolectric.buildActivity(EditorBaseActivity::class.java, intent).setup().get()
        // Without the extra, setup completes. The failure only appears when the handler is
        // requested, and any RuntimeException subclass satisfies assertThrows.
        assertThrows(RuntimeException::class.java) { activity.getStateHandler() }
    }
}
