/*
 * Opens the form with category 11 so that it has a size row, then opens the size picker. A custom
 * size dialog with its footer on is shown under that picker. Tapping the footer's title swaps it
 * for an input and a button. Input that is only whitespace, including the ideographic space, shows
 * an error toast, and trimmed input becomes the form's size name.
 */
package jp.co.ixralia.fril.ui.additem

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.SelectSizeDialogFragment
import app.dialog.SizeSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListingCustomSizeTest : ListingPickers() {
    @Test
    fun theCustomSizeFooterOpensItsInputAndATypedSizeIsTheFormsSize() {
        val form = openForm(categoryId = 11)
        // The size row may not be there yet, so the click is retried until it succeeds.
        waitFor { runCatching { form.click("Screen booth creation size title recommend") }.isSuccess }
        waitFor { form.childFragmentManager.findFragmentByTag(SizeSelectDialog.TAG)?.view != null }
        // the custom size dialog opens for the size group as a child of the size picker, which takes its result
        val sizes = form.childFragmentManager.findFragmentByTag(SizeSelectDialog.TAG) as SizeSelectDialog
        val custom = SelectSizeDialogFragment().apply { arguments = bundleOf("category_id" to 3, "show_footer" to true) }
        custom.show(sizes.childFragmentManager, SelectSizeDialogFragment.TAG)
        waitFor { custom.view != null }
        val footer = custom.footerBinding

        footer.titleText.performClick()
        assertEquals(View.GONE, footer.titleText.visibility)
        assertEquals(View.VISIBLE, footer.linearLayout.visibility)
        testing.assertShownApart(footer.editText, footer.button)

        footer.editText.setText("\u3000 ")
        footer.button.performClick()
        assertEquals("Select size custom empty error", ShadowToast.getTextOfLatestToast())

        // Both kinds of space are trimmed, so the form gets "XXL".
        footer.editText.setText(" XXL\u3000")
        footer.button.performClick()
        waitFor { form.listing.uiState.form.sizeName == "XXL" }
    }
}
