package app.render

/** What a render stage is asked for: a preview frame or the export. */
interface RequestParameters {
    val isPreviewMode: Boolean
}
