package app.feed5;

import kotlin.jvm.functions.Function0;

/**
 * Reports the result of the repository's i.c() on each call.
 */
public final class CacheStatusGetter implements Function0 {
    public final m0.E_2 $repository;

    public CacheStatusGetter(m0.E_2 brandList) {
        $repository = brandList;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf($repository.i.c());
    }
}
