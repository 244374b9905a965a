package app.auth

import M7.f_2
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

object FirebaseTokenFetcher {

    /**
     * Suspends until either the success or the failure listener resumes the continuation.
     */
    suspend fun fetchFirebaseToken(): String = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.c()
            .e()
            .f(SuccessCallbackListener(StringResultCallback(cont)))
            .d(FailureResumer(cont))
    }

    class SuccessCallbackListener(private val function: (String) -> Unit) : f_2<Any?> {
        override fun a(firebaseToken: Any?) {
            // The token is cast to String, so a non-String result throws ClassCastException.
            function(firebaseToken as String)
        }
    }
}
