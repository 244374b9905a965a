/*
 * Tests the image editor's SettingsList under Robolectric on SDK 35. A new list registers the
 * editor's assets in its AssetConfig, and a StateHandler built on the list returns that same
 * AssetConfig. setUp gives AppEnvironment the application context before each test, and each test
 * calls release on its settings at the end.
 */
package app.editor.state

import app.text.design.TextLayoutDesign
import assets.FontAsset
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsListTest {

    @Before
    fun setUp() {
        AppEnvironment.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun newSettingsRegisterTheEditorAssetsAndTheHandlerSharesTheirStates() {
        val settings = SettingsList(Product.PESDK)
        val assets = settings.getSettings(AssetConfig::class.java)

        val font = assets.getAssetById(FontAsset::class.java, "imgly_font_lobster")
        assertEquals("fonts/imgly_font_lobster.otf", font.assetPath)
        // An unknown id throws instead of returning null, so runCatching captures the exception
        // for the check.
        val unknown = runCatching { assets.getAssetById(FontAsset::class.java, "no_such_font") }
        assertTrue(unknown.exceptionOrNull() is RuntimeException)

        val handler = StateHandler(RuntimeEnvironment.getApplication(), Product.PESDK, settings)
        // The handler must hand back the very AssetConfig instance that the settings hold, not a
        // copy.
        assertSame(assets, handler.getStateOf(AssetConfig::class.java))
        settings.release()
    }

    /**
     * Native graphics mode lets the layout measure real text, so line heights come out as real
     * numbers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextDesignLaysOutEveryWordOnItsLines() {
        val settings = SettingsList(Product.PESDK)
        val handler = StateHandler(RuntimeEnvironment.getApplication(), Product.PESDK, settings)
        val design = handler.getStateOf(AssetConfig::class.java)
            .getAssetById(TextLayoutDesign::class.java, "imgly_text_design_blocks")
        // The design is given the handler before it lays out any text.
        design.stateHandler = handler

        val layout = design.layout("one two three four five six")

        // The input has six words, so the word counts over all lines must sum to 6.
        assertEquals(6, layout.words.sumOf { it.size })
        assertTrue(layout.lines.all { it.metrics.height > 0f })
        settings.release()
    }
}
