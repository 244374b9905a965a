/*
 * Immutable proof-of-work parameters (mask, key and seed) with fluent getters and a builder. Each
 * is Required and Lombok NonNull, so building with any of them null throws NullPointerException.
 */
package jp.co.valvilio.sdtd.user.challenges.internal.get.parameters;

import androidx.annotation.Keep;

import bn.k_2;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Required;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Builder(builderClassName = "Builder")
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@EqualsAndHashCode
@ToString
@Getter
@Accessors(fluent = true)
@Keep
public final class ProofOfWorkParams {
    @Required
    @k_2(name = "mask")
    @NonNull
    String mask;

    @Required
    @k_2(name = "key")
    @NonNull
    String key;

    /**
     * The seed is a boxed Long, so a missing value is null and the NonNull check rejects it.
     */
    @Required
    @k_2(name = "seed")
    @NonNull
    Long seed;
}
