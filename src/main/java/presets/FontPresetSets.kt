/*
 * Sixteen objects, FontPresetSetA through FontPresetSetP, each expose one read-only presets map.
 * Every one of these maps is empty, so merging them adds no entries.
 */
package presets

/*
 * The font preset sets that the asset registry merges into one map of presets.
 */
object FontPresetSetA {
    /**
     * An empty map adds nothing to the merge and cannot clash with keys from other sets.
     */
    val presets: Map<Any, Any> = emptyMap()
}

/**
 * The map is typed Map<Any, Any>, so its keys and values carry no type checks, and a reader must
 * cast them.
 */
object FontPresetSetB {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetC {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetD {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetE {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetF {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetG {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetH {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetI {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetJ {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetK {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetL {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetM {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetN {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetO {
    val presets: Map<Any, Any> = emptyMap()
}

object FontPresetSetP {
    val presets: Map<Any, Any> = emptyMap()
}
