/*
 * Creates an F_2 from the scope, passes it to composer.C, and returns it.
 */
package app.state;

import G0.F_2;

public final class StateHolderFactory {
    public static F_2 createAndRegister(fh.e_2 scope, G0.o_2 composer) {
        F_2 holder = new F_2(scope);
        composer.C(holder);
        return holder;
    }
}
