package auth.claim

/** The same claims under the name the sign-in code uses. */
typealias ClaimType = claim.ClaimName
