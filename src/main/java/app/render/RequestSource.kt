package app.render

/** A request a stage hands to the stage before it. */
interface RequestSource : RequestParameters {
    fun asRenderRequest(): RenderRequest
}
