/*
 * Supplier that returns RemoteConfigKey.getJson2() each time it is invoked; it does no caching of
 * its own.
 */
package app.remoteconfig2;

import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigDefaultLoader implements Function0 {
    @Override
    public final Object invoke() {
        return RemoteConfigKey.getJson2();
    }
}
