/*
 * Serializable holder for two optional endpoint strings, read from the batch_endpoint and
 * credential_encryption_endpoint keys.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CatConfiguration (
	@SerialName("batch_endpoint")
	val batchEndpoint: String?,
	@SerialName("credential_encryption_endpoint")
	val credentialEncryptionEndpoint: String?
)
