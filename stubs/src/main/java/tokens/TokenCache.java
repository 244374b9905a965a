// Stand-in for the sign-in SDK's token cache type (the SDK is not served): nothing calls it
// through this type, so it has no members.
package tokens;

public interface TokenCache {
}
