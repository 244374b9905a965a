/*
 * Describes one artifact: its identifier, configuration value and whether duplicates accumulate.
 */
package auth.session

import kotlinx.serialization.SerializationStrategy

data class ArtifactSpecification<T : Any>(
    val identifier: String,
    val configuration: T,
    val serializer: SerializationStrategy<T>?,
    val allowSiblings: Boolean
)
