/*
 * Defines a pipeline over a RequestBuilder context whose phases run in the listed order: Before,
 * State, Transform, Render, Send. The phase objects live in the companion, so every instance and
 * interceptor refers to the same five phases.
 */
package http.request

import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * Pipeline with a [RequestBuilder] context and the phases
 * [beforePhase], [statePhase], [transformPhase], [renderPhase], [sendPhase].
 */
class SendPipeline(
    override val developmentMode: Boolean
) : Pipeline<Any, RequestBuilder>(
    beforePhase,
    statePhase,
    transformPhase,
    renderPhase,
    sendPhase
) {
    companion object {
        val beforePhase: PipelinePhase = PipelinePhase("Before")

        val statePhase: PipelinePhase = PipelinePhase("State")

        val transformPhase: PipelinePhase = PipelinePhase("Transform")

        val renderPhase: PipelinePhase = PipelinePhase("Render")

        val sendPhase: PipelinePhase = PipelinePhase("Send")
    }
}
