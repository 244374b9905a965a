/*
 * Combines two no-argument callbacks into one that always runs first and then second.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@code first} と {@code second} を順に呼び出す。
 */
public final class SequentialRunner implements Function0<Unit> {
    public final Function0<Unit> first;
    public final Function0<Unit> second;

    public SequentialRunner(Function0<Unit> first, Function0<Unit> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        // If first throws, second never runs, and the exception passes on to the caller.
        first.invoke();
        second.invoke();
        return Unit.INSTANCE;
    }
}
