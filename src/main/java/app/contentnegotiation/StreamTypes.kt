/*
 * Global mutable set of stream classes, starting with only InputStream.
 */
package app.contentnegotiation

import java.io.InputStream
import kotlin.reflect.KClass

internal object StreamTypes {

    val streamTypes = mutableSetOf<KClass<*>>(
        InputStream::class,
    )

}
