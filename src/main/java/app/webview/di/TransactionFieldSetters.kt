/*
 * Static helpers, callable from Java through @JvmStatic, that each assign one dependency onto a
 * field of a TransactionActivity. A further helper builds and throws the kotlinx.serialization
 * MissingFieldException for a set of required field bits.
 */
package app.webview.di

import jp.co.ixralia.fril.ui.webview.TransactionActivity
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import editevents.EventSink
import app.support.contract.HelpActions
import app.network.ApiService
import app.common2.ResultCallback
import app.items3.ProfileApi
import app.host.config.ServerEnvHeaderProvider
import app.webview.model.AlertListener

object TransactionFieldSetters {

    @JvmStatic
    fun setTransactionRepository(activity: TransactionActivity, eventSink: EventSink) {
        activity.busEventRepository = eventSink
    }

    @JvmStatic
    fun setPaymentRepository(activity: TransactionActivity, helpActions: HelpActions) {
        activity.encryptedDataStore = helpActions
    }

    @JvmStatic
    fun setNavigator(activity: TransactionActivity, apiService: ApiService) {
        activity.userRepository = apiService
    }

    @JvmStatic
    fun setPointRouter(activity: TransactionActivity, resultCallback: ResultCallback) {
        activity.inAppReviewHandler = resultCallback
    }

    @JvmStatic
    fun setSessionStore(activity: TransactionActivity, profileApi: ProfileApi) {
        activity.reviewRepository = profileApi
    }

    @JvmStatic
    fun setOrderRepository(
        activity: TransactionActivity,
        serverEnvHeaderProvider: ServerEnvHeaderProvider,
    ) {
        activity.serverEnvRepository = serverEnvHeaderProvider
    }

    @JvmStatic
    fun setPaymentRouter(activity: TransactionActivity, alertListener: AlertListener) {
        activity.webViewGA4EventRepository = alertListener
    }

    /**
     * Always throws, even when no bit is missing; in that case the list is empty and the plural
     * message is used.
     */
    @JvmStatic
    fun throwMissingFields(value: Int, set: Int, descriptor: SerialDescriptor) {
        val missingFields = ArrayList<String>()
        // An Int holds 32 bits, so only the first 32 elements of the descriptor can be reported.
        for (i in 0 until 32) {
            // A bit is missing when it is set in set but not in value. For set=0b111 and
            // value=0b101, the result is 0b010, so element 1 is reported.
            if (((set and value.inv()) and (1 shl i)) != 0) {
                missingFields += descriptor.getElementName(i)
            }
        }
        val serialName = descriptor.serialName
        // One missing field gives a singular message; any other count, including zero, gives the
        // plural form.
        val message = if (missingFields.size == 1)
            "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
        else
            "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
        throw MissingFieldException(missingFields, message, null)
    }
}
