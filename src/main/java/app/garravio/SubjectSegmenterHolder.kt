package app.garravio

import A7.A8_2
import A7.H8_2
import A7.Q5_2
import A7.S5_2
import A7.T5_2
import A7.U5_2
import A7.q7_2
import A7.r7_2
import A7.r8_2
import java.util.concurrent.Executor

/**
 * Each holder builds its own segmenter client once, at construction.
 */
internal class SubjectSegmenterHolder {

    val client: Da.d_2

    init {
        // Creates the segmenter client and reports its creation on the ML Kit executor.
        val optionsBuilder = Ca.c_2.a_2()
        optionsBuilder.a = true
        val options = Ca.c_2(optionsBuilder)
        val factory = ta.i_2.c().a(Da.c_2::class.java)
        val segmenterDelegate = factory.a.b(options) as Da.h_2
        val executor = factory.b.a.get() as Executor
        val eventLogger = H8_2.a()
        val segmenter = Da.d_2(segmenterDelegate, executor)
        val event = U5_2()
        event.c = Q5_2.TYPE_THIN
        val optionsInfo = q7_2()
        optionsInfo.b = options.a()
        optionsInfo.a = S5_2.NO_ERROR
        event.d = r7_2(optionsInfo)
        val record = A8_2(event, 1)
        val eventType = T5_2.ON_DEVICE_SUBJECT_SEGMENTATION_CREATE
        val logKey = eventLogger.c()
        // The creation event is posted to the executor rather than logged inline, so the
        // constructor returns without waiting for logging.
        ta.s_2.INSTANCE.execute(r8_2(eventLogger, record, eventType, logKey))
        client = segmenter
    }
}
