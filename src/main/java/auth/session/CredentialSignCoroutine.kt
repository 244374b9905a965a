/*
 * Captures a session, legacy credential and key pair so the suspending execute can later pass all
 * three to CredentialEncryptor.encryptCredential.
 */
package auth.session

import r10.one.auth.CredentialEncryptor
import r10.one.auth.LegacyCredential
import r10.one.auth.internal.Ed25519KeyPair

internal class CredentialSignCoroutine(
    private val session: CredentialEncryptor,
    private val credential: LegacyCredential,
    private val keyPair: Ed25519KeyPair,
) {

    internal suspend fun execute() = CredentialEncryptor.encryptCredential(session, credential, keyPair)
}
