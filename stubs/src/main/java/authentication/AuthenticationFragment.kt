// Stand-in for the sign-in SDK's authentication fragment (the SDK is not served, and no sign-in
// service can be reached): like the other sign-in stand-ins it refuses. Once added, it reports a
// failed authentication, with no code, to its host's RakutenAuthResultCallbacks. Called members only.
package authentication

import android.os.Bundle
import androidx.fragment.app.Fragment
import callback.RakutenAuthResultCallbacks
import model.AuthenticationResult

class AuthenticationFragment : Fragment() {
    companion object {
        const val TAG = "AuthenticationFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            (activity as? RakutenAuthResultCallbacks)?.onAuthenticationResult(AuthenticationResult(null))
        }
    }
}
