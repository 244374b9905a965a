/*
 * Unboxes its Integer argument without using it and returns owner.h1(-40), so every input leads to
 * the same call. A null argument throws NullPointerException.
 */
package profile;

import M1.d_2;
import kotlin.jvm.functions.Function1;

public final class ComposeOffsetLambda implements Function1 {
    public final d_2 owner;

    public ComposeOffsetLambda(d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        ((Integer) object).intValue();
        d_2 receiver = this.owner;
        return receiver.h1(-40);
    }
}
