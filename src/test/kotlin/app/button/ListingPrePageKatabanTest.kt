package app.button

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.ViewModelStore
import app.itemdetail.ListingMethod
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.waitFor

// Tall enough for the whole guide list.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class ListingPrePageKatabanTest : ListingPrePage() {
    @Test
    fun theModelNumberRowSearchesAndItsAcceptedHitFillsTheForm() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_kataban_title))
        val field = activity.getString(R.string.catalog_search_action_search)
        waitFor { node(fragment(PRE_PAGE), field) != null }
        node(fragment(PRE_PAGE), field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4901234567894"))
        waitFor { node(fragment(PRE_PAGE), "4901234567894") != null }
        node(fragment(PRE_PAGE), "4901234567894")!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        click(PRE_PAGE, "Field guide")
        click(PRE_PAGE, activity.getString(R.string.catalog_detail_button_accept))

        assertFormFilled(ListingMethod.Kataban)
    }
}
