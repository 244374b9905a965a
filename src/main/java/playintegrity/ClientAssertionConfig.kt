/*
 * Keeps only mode as a property; context, serviceName and timeout are plain constructor
 * parameters.
 */
package playintegrity

import android.content.Context

class ClientAssertionConfig(
    context: Context,
    serviceName: String,
    timeout: Long?,
    val mode: Int
)
