/*
 * Function that casts its argument to String and returns the result of
 * RemoteConfigKey.parseBoolean for it. A non-String argument throws ClassCastException.
 */
package app.remoteconfig2;

import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigLookup implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return RemoteConfigKey.parseBoolean(str);
    }
}
