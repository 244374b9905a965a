package defaults

import app.editor.state.StateHolder

/*
 * The default configs that the asset registry loads before it adds each kind of asset; [value]
 * is what the registry reads to load them.
 */
object DefaultConfigF {
    const val value: Int = 0
}

object DefaultConfigG {
    const val value: Int = 0

    /** Adds the assets of this config to the settings; it has none besides the registry's. */
    @JvmStatic
    fun registerAssets(stateHolder: StateHolder) {
    }
}

object DefaultConfigH {
    const val value: Int = 0
}

object DefaultConfigJ {
    const val value: Int = 0
}

object DefaultConfigK {
    const val value: Int = 0
}

object DefaultConfigL {
    const val value: Int = 0
}

object DefaultConfigM {
    const val value: Int = 0
}

object DefaultConfigN {
    const val value: Int = 0
}
