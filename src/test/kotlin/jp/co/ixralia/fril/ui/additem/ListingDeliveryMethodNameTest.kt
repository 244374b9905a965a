package jp.co.ixralia.fril.ui.additem

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingDeliveryMethodNameTest : ListingPickers() {
    @Test
    fun aDraftsDeliveryMethodShowsByTheServedName() {
        // The draft carries only the method's id; the form loads its name (TitleLoadLambda).
        val form = openForm(shippingMethodId = 2)
        waitFor { form.listing.uiState.shipping.shippingMethodName == "Parcel" }
        waitFor { runCatching { form.click("Parcel") }.isSuccess }
    }
}
