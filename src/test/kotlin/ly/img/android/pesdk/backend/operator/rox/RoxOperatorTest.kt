/*
 * Checks that RoxOperator can hold a preview chain and an export chain built from the same stage
 * classes and run either one. Each Stage pulls its predecessor's answer before it logs itself, so
 * the shared companion log lists the stages from source to end. setOperations with false sets the
 * chain that render(true) runs, and with true the chain that render(false) runs. Each stage class
 * keeps one instance across both chains. The log is cleared before each test and again between the
 * two renders, so each assertion sees only one run.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.editor.state.SettingsList
import app.render.RenderAnswer
import app.render.RequestParameters
import app.render.RenderRequest
import app.render.ReusableResult
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RoxOperatorTest {
    private lateinit var settings: SettingsList
    private lateinit var handler: StateHandler

    /** A stage that records the requests it rendered into the shared log. */
    abstract class Stage(private val factor: Float) : RoxOperation() {
        /**
         * Each subclass fixes its own factor: Loader 4, Filter 12, Saver 3, so Filter is the
         * largest in either chain.
         */
        override val estimatedMemoryConsumptionFactor get() = factor

        override fun setup() {}

        override fun doOperation(requested: RequestParameters, result: ReusableResult) {
            // Pulling the predecessor first means the earlier stage writes its log entry before
            // this one. The flag passed is true for an export request and false for a preview. The
            // source answer is recycled at once because only the order of calls is checked.
            if (hasPrevOperation(!requested.isPreviewMode)) requestSourceAnswer(RenderRequest.pool.obtainFrom(requested)).recycle()
            log += javaClass.simpleName + (if (requested.isPreviewMode) ":preview" else ":export")
            // Marks the answer done so the caller gets a finished result without any pixels being
            // rendered.
            result.state = RenderAnswer.AnswerState.Done
        }
    }

    class Loader : Stage(4f)
    class Filter : Stage(12f)
    class Saver : Stage(3f)

    @Before
    fun setUp() {
        /**
         * The application context is set before the settings and the handler are created.
         */
        AppEnvironment.context = RuntimeEnvironment.getApplication()
        settings = SettingsList(Product.PESDK)
        handler = StateHandler(RuntimeEnvironment.getApplication(), Product.PESDK, settings)
        /**
         * The log lives in the companion object and outlives a single test, so it starts empty
         * each time.
         */
        log.clear()
    }

    @After
    fun tearDown() = settings.release()

    @Test
    fun eachChainPullsItsStagesInOrderAndSharesTheirInstances() {
        val operator = RoxOperator(handler)
        // With no chain set yet, render has nothing to run and must throw.
        assertThrows(RuntimeException::class.java) { operator.render(true) }

        operator.setOperations(arrayOf(Loader::class.java, Filter::class.java), false)
        operator.setOperations(arrayOf(Loader::class.java, Filter::class.java, Saver::class.java), true)
        // Five stage slots across the two chains give three entries, because Loader and Filter are
        // shared between them.
        assertEquals(3, operator.operations.size)

        operator.render(true)
        assertEquals(listOf("Loader:preview", "Filter:preview"), log)

        log.clear()
        operator.render(false)
        assertEquals(listOf("Loader:export", "Filter:export", "Saver:export"), log)

        // The preview chain's memory factor is its largest stage's, not their sum.
        assertSame(operator.operations.getValue(Saver::class.java), operator.operations.getValue(Loader::class.java).lastAtExport())
        // Filter ends the preview chain: the larger of 4 and 12 gives 12, where adding them would
        // give 16.
        assertEquals(12f, operator.operations.getValue(Filter::class.java).getNecessaryMemory(), 0f)
    }

    companion object {
        /**
         * Every Stage instance appends here.
         */
        val log = mutableListOf<String>()
    }
}
