/*
 * Immutable challenge response with fluent getters, a builder, and value equality. Each field
 * names its key, ctype or cid. Both fields are Required and Lombok NonNull, so the generated
 * constructor, and build through it, throw NullPointerException when either is null.
 */
package jp.co.valvilio.sdtd.user.challenges.internal.get.challenge;

import androidx.annotation.Keep;

import bn.k_2;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Enveloped;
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

@Enveloped
@Getter
@Accessors(fluent = true)
@Builder(builderClassName = "Builder")
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@EqualsAndHashCode
@ToString
@Keep
public final class Response {
    @k_2(name = "ctype")
    @Required
    @NonNull
    Integer type;

    @k_2(name = "cid")
    @Required
    @NonNull
    String sealedEnvelope;
}
