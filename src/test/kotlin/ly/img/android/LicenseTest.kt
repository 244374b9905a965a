/*
 * Checks the editor's licence handling once AppEnvironment has the application context. With no
 * licence file, the PESDK product counts as unsigned. A licence built from JSON for this app's
 * package, whose signature does not match its content, is not unsigned, yet LicenseVerifier
 * reports it as invalid.
 */
package ly.img.android

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LicenseTest {

    @Before
    fun setUp() {
        // Set before every test, since the licence code reads the context from AppEnvironment.
        AppEnvironment.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun withoutALicenceFileTheEditorRunsUnsigned() {
        assertTrue(AppEnvironment.isUnsigned(Product.PESDK))
    }

    @Test
    fun aLicenceWhoseSignatureDoesNotMatchItsContentIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        // The app identifier is the running package name, so a package mismatch cannot be the
        // reason for refusal. Only the signature is wrong.
        val license = License(
            """{"owner":"o","domains":[],"platform":"android","api_token":"t","enterprise_license":false,""" +
                """"app_identifiers":["${context.packageName}"],"features":["text"],"signature":"AAAA"}"""
        )

        // License.finalize ends the process, so the licence is kept from collection.
        keptLicenses.add(license)
        val result = LicenseVerifier.verify(license)

        // A licence was given, so it is not unsigned even though it fails verification.
        assertFalse(license.unsigned)
        assertEquals(false, result.isValid)
    }

    companion object {
        /**
         * A static list that holds licences as long as the test class is loaded.
         */
        private val keptLicenses = ArrayList<License>()
    }
}
