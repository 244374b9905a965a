/*
 * Turns the asynchronous Firebase Messaging token request into a suspend call that resumes with
 * the token on success or throws the task's exception on failure.
 */
package app.auth

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

object FirebaseTokenFetcher {

    suspend fun fetchFirebaseToken(): String = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener(SuccessCallbackListener(StringResultCallback(cont)))
            .addOnFailureListener(FailureResumer(cont))
    }

    class SuccessCallbackListener(private val function: (String) -> Unit) : OnSuccessListener<Any?> {
        override fun onSuccess(firebaseToken: Any?) {
            // Casts the untyped task result; a non-String result throws ClassCastException here.
            function(firebaseToken as String)
        }
    }
}
