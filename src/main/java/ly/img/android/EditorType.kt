package ly.img.android

/**
 * The kind of editor a state runs in. UNKNOWN stands for a state that is not attached yet.
 */
enum class EditorType {
    UNKNOWN,
    PESDK,
    VESDK;

    /**
     * The photo editor has no video tools; the video editor has them all; an unknown editor none.
     */
    fun supports(toolType: ToolType): Boolean = when (this) {
        UNKNOWN -> false
        VESDK -> true
        PESDK -> toolType !in VIDEO_TOOLS
    }

    companion object {
        private val VIDEO_TOOLS = setOf(ToolType.TRIM, ToolType.AUDIO, ToolType.COMPOSITION, ToolType.VIDEO_LIBRARY)

        @JvmStatic
        fun of(product: Product?): EditorType = when (product) {
            Product.PESDK -> PESDK
            Product.VESDK -> VESDK
            null -> UNKNOWN
        }
    }
}
