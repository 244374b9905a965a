package user;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import model.item.User;

/**
 * The account that uses the app: the stored user id, whether someone is logged in, and the stream
 * of authentication changes (a new state on each login or logout).
 */
public interface UserRegistry {
    /** The stored account token, sent as the API's Authorization header; null when logged out. */
    String getAccountId();

    /** The stored user id; null when no one is logged in. */
    Integer getUserId();

    boolean isLoggedIn();

    /** A logged-in user is a registered one; anyone else uses the app as a guest. */
    default boolean isRegistered() {
        return isLoggedIn();
    }

    default Integer currentUserId() {
        return getUserId();
    }

    Flow<AuthenticationState> getAuthenticationState();

    default Flow<AuthenticationState> observeAuthenticationState() {
        return getAuthenticationState();
    }

    /**
     * The user on each authentication change, holding the stored user id (the only user data
     * stored here); null after a logout.
     */
    default Flow<User> getUserFlow() {
        return FlowKt.map(getAuthenticationState(), (state, continuation) -> {
            Authentication authentication = state.authentication;
            if (authentication == null) {
                return null;
            }
            User user = new User();
            user.setUserId(authentication.getUserId());
            return user;
        });
    }

    /** One authentication change: the stored authentication, or null after a logout. */
    final class AuthenticationState {
        public final Authentication authentication;

        public AuthenticationState(Authentication authentication) {
            this.authentication = authentication;
        }

        public Authentication getAuthentication() {
            return authentication;
        }
    }
}
