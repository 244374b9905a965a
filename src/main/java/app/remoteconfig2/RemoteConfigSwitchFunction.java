/*
 * Function whose kind picks one of two unrelated conversions. Kind 0 parses a String with
 * RemoteConfigKey.parseSignUpMailDeliverySetting. Any other kind returns a coroutine context
 * element if it is a CoroutineContext2, and null otherwise. A null element under the second form
 * also gives null, because instanceof is false for null.
 */
package app.remoteconfig2;

import coroutines.CoroutineContext2;

import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigSwitchFunction implements Function1 {
    public final int kind;

    public RemoteConfigSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                return RemoteConfigKey.parseSignUpMailDeliverySetting(str);
            default:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return element instanceof CoroutineContext2 ? (CoroutineContext2) element : null;
        }
    }
}
