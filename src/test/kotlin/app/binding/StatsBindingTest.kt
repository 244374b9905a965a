/*
 * Checks the binding built over an inflated withdrawal_failure layout. Its root is expected to be
 * the inflated view, and once pending bindings run, its four texts should equal the format strings
 * resolved with the arguments the test expects.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsBindingTest {
    @Test
    fun bindsTheWithdrawalFailureTexts() {
        val context = RuntimeEnvironment.getApplication()
        // What the app's mapper does for layout/withdrawal_failure_0: inflate, then build the binding.
        val root = LayoutInflater.from(context).inflate(R.layout.withdrawal_failure, FrameLayout(context), false)
        val binding = StatsBinding(null, root)
        binding.executePendingBindings()

        assertSame(root, binding.rootLayout)
        assertEquals(context.getString(2131953496, null), binding.firstText.text.toString())
        assertEquals(context.getString(2131953495, ""), binding.secondText.text.toString())
        assertEquals(context.getString(2131953494, "0", null), binding.thirdText.text.toString())
        assertEquals(context.getString(2131953493, null, null), binding.fourthText.text.toString())
    }
}
