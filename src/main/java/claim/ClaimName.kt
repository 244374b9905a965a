package claim

/**
 * The OpenID Connect claims that the app reads from ID tokens; toString gives the claim's name
 * in the token.
 */
enum class ClaimName(private val claim: String) {
    ISSUER("iss"),
    SUBJECT("sub"),
    AUDIENCE("aud"),
    DISPLAY_NAME("name"),
    GIVEN_NAMES("given_name"),
    FAMILY_NAMES("family_name"),
    MIDDLE_NAMES("middle_name"),
    PREFERRED_USERNAME("preferred_username"),
    NICKNAME("nickname"),
    EMAIL("email"),
    EMAIL_VERIFIED("email_verified"),
    GENDER("gender"),
    BIRTH_DATE("birthdate"),
    PHONE_NUMBER("phone_number"),
    PHONE_NUMBER_VERIFIED("phone_number_verified"),
    ADDRESS("address");

    override fun toString() = claim
}
