/*
 * Groups application context, key-pair factory, attempt limit and enabled flag.
 */
package auth.session

import app.component.BaseApplication
import app.crypto.box.KeyPairFactory

class RequestConfig(
    val context: BaseApplication,
    val keyStore: KeyPairFactory,
    val maxAttempts: Int,
    val enabled: Boolean
)
