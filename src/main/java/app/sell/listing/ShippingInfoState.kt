/*
 * Holds the form's shipping choices in Compose state. Fee, time, area and method name are exposed
 * as read-only getters over private `MutableState`, and nothing in this class writes them after
 * construction. `selectedIndex` is exposed directly as a `MutableIntState` that callers set
 * themselves.
 */
package app.sell.listing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.Prefecture

class ShippingInfoState(
    shippingFee: Carriage?,
    selectedIndex: Int,
    initialShippingMethodName: String,
    shippingTime: DeliveryDate?,
    shippingArea: Prefecture?,
) {

    private val shippingFeeMutableState: MutableState<Carriage?> = mutableStateOf(shippingFee)
    val shippingFee: Carriage? get() = shippingFeeMutableState.value

    /**
     * Unlike the other fields this one is public and writable; `mutableIntStateOf` stores the Int
     * without boxing.
     */
    val selectedIndex: MutableIntState = mutableIntStateOf(selectedIndex)

    private val shippingMethodNameMutableState: MutableState<String> =
        mutableStateOf(initialShippingMethodName)
    val shippingMethodName: String get() = shippingMethodNameMutableState.value

    private val shippingTimeMutableState: MutableState<DeliveryDate?> = mutableStateOf(shippingTime)
    val shippingTime: DeliveryDate? get() = shippingTimeMutableState.value

    private val shippingAreaMutableState: MutableState<Prefecture?> = mutableStateOf(shippingArea)
    val shippingArea: Prefecture? get() = shippingAreaMutableState.value
}
