// Stand-in for the sign-in SDK's single sign-on confirmation fragment (the SDK is not served): it
// shows nothing. The authentication stand-in finds no single sign-on account, so nothing reaches it.
// Called members only.
package authentication

import androidx.fragment.app.Fragment
import java.io.Serializable

class RakutenAuthenticationFragment : Fragment() {
    companion object {
        const val TAG = "RakutenAuthenticationFragment"
    }

    /** What the confirmation shows; the host passes the defaults. */
    class DisplayInformation : Serializable
}
