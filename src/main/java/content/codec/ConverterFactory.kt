package content.codec

import app.serialization.ConverterConfig

/**
 * Factory that builds a [ContentConverter] from a [ConverterConfig]
 */
public interface ConverterFactory {
    /**
     * Builds a converter whose behaviour follows the given config.
     */
    public fun create(config: ConverterConfig): ContentConverter
}
