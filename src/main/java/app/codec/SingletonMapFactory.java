/*
 * Builds a fresh mutable HashMap holding one entry from the given class to the tag.
 */
package app.codec;

import java.util.HashMap;

public final class SingletonMapFactory {

    public static HashMap newSingletonMap(final Class clazz, final ProtobufTagImpl tag) {
        final HashMap setup = new HashMap<>();
        setup.put(clazz, tag);
        return setup;
    }

}
