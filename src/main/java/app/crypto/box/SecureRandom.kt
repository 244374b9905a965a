package app.crypto.box

import java.security.SecureRandom

// Fill the array with secure random bytes.
fun ByteArray.fillRandom() {
    // A new generator is created on every call; this fills the whole array in place.
    SecureRandom().nextBytes(this)
}
