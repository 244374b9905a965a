package fragmentresults

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * A fragment-result listener that takes the result first and its request key second.
 */
fun interface ResultListener : FragmentResultListener {
    fun onResult(bundle: Bundle, requestKey: String)

    override fun onFragmentResult(requestKey: String, result: Bundle) = onResult(result, requestKey)
}
