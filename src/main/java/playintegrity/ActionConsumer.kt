/*
 * Adapts a Play services success listener so that each response is handed to a SuccessHandler.
 */
package playintegrity

import com.google.android.gms.tasks.OnSuccessListener

class ActionConsumer(
    val action: SuccessHandler
) : OnSuccessListener<Any?> {
    override fun onSuccess(integrityResponse: Any?) {
        action(integrityResponse)
    }
}
