/*
 * Contract that exposes an alias reader and a key provider, and generates an Ed25519 key pair per
 * application.
 */
package app.crypto.box

import app.component.BaseApplication
import r10.one.auth.internal.AliasReader
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.KeyProvider

interface KeyPairFactory {
	val identity:AliasReader
	val session:KeyProvider
	fun generateKeyPair(application: BaseApplication): Ed25519KeyPair
}
