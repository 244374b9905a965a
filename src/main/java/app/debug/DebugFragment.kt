package app.debug

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Debug screen entry for the production flavor, where the debug screen is not available.
 * Creating it always fails.
 */
class DebugFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs before the throw, so the fragment is attached and created as far as
        // the base class goes before the failure surfaces.
        throw UnsupportedFlavorException(
            "debug screen is unsupported in production flavor.",
        )
    }

    /**
     * Subclasses IllegalStateException, so callers catching that type also catch this one.
     */
    class UnsupportedFlavorException(message: String) : IllegalStateException(message)
}
