// Stand-in for the sign-in SDK's device account (the SDK is not served). Called members only.
package accounts;

public final class Account {
    public final String userId;

    public Account(String userId) {
        this.userId = userId;
    }
}
