/*
 * Passes the given store and policy to CookieManager without changing its behaviour.
 */
package analytics2

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore

internal class AnalyticsCookieManager(
    storePolicy: CookieStore,
    cookiePolicy: CookiePolicy
) : CookieManager(
    storePolicy,
    cookiePolicy
) {


}
