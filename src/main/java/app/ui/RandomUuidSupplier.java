/*
 * Returns a freshly generated random UUID from UUID.randomUUID on each call rather than one fixed
 * value.
 */
package app.ui;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
