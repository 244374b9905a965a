/*
 * Immutable holder of an AdRepository, a Random and an AdLoadState sampler; it defines no methods,
 * so callers read its public final fields.
 */
package app.ads;

import java.util.Random;

import ad.core.AdLoadState;
import ad.core.AdPlayability;

import session.AdRepository;

public final class RandomSelector {
    public final AdRepository repository;
    public final Random random;
    public final AdLoadState sampler;

    public RandomSelector(AdPlayability context, AdRepository repository, Random random, AdLoadState sampler) {
        this.repository = repository;
        this.random = random;
        this.sampler = sampler;
    }
}
