// Stand-in for the sign-in SDK client's calls that the app makes on AuthClient (the SDK is not
// served, and its sign-in servers can't be reached here). It keeps no sessions and reaches no
// sign-in service, so starting a session asks for a sign-in, a sign-in fails to find the service,
// and a pending session can't be opened. Called members only.
package r10.one.auth

import android.content.Context
import androidx.fragment.app.FragmentActivity
import auth.session.MediationOptions
import auth.session.PendingSession

/** A client for the service that [configure] names (service URL and id). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AuthClient(context: Context, configure: (AuthClient) -> Unit): AuthClient = AuthClient().also(configure)

/** No session is stored, so a sign-in is needed first. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun AuthClient.startSession(request: SessionRequest): AuthSession =
    throw MediationRequiredError("No stored session for service $serviceId: sign in first")

/** The service's configuration can't be loaded from [AuthClient.serviceUrl]. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun AuthClient.startSignIn(request: SessionRequest, activity: FragmentActivity, options: MediationOptions): Unit =
    throw ServiceDiscoveryError(serviceUrl ?: "", null)

/** Opening a pending session needs the service, which can't be reached. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun AuthClient.exchangePending(pendingSession: PendingSession): AuthSession =
    throw InvalidSessionError("Pending session for service $serviceId can't be opened: the service can't be reached")
