/*
 * Defines a pipeline over a RequestBuilder context whose five phases run in the order passed to
 * the Pipeline constructor, Before first and Receive last. Interceptors added to a phase run when
 * execution reaches that phase.
 */
package http.request

import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * Pipeline with a [RequestBuilder] context and the phases
 * [beforePhase], [statePhase], [monitoringPhase], [enginePhase], [receivePhase].
 */
class ReceivePipeline(
    override val developmentMode: Boolean
) : Pipeline<Any, RequestBuilder>(
    beforePhase,
    statePhase,
    monitoringPhase,
    enginePhase,
    receivePhase
) {
    /**
     * These share names with SendPipeline's phases but are distinct objects, so a phase from one
     * pipeline does not match the other.
     */
    companion object {
        val beforePhase: PipelinePhase = PipelinePhase("Before")

        val statePhase: PipelinePhase = PipelinePhase("State")

        val monitoringPhase: PipelinePhase = PipelinePhase("Monitoring")

        val enginePhase: PipelinePhase = PipelinePhase("Engine")

        val receivePhase: PipelinePhase = PipelinePhase("Receive")
    }
}
