/*
 * Checks OmidReflection when the OMID classes cannot be loaded. An impression does nothing, a call
 * to a missing method reports an error code, and a call to a real method is checked against the
 * expected return type.
 */
package app.verification2

import ad.core.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmidReflectionTest {
    @Test
    fun withoutTheOmidSdkCallsFailQuietlyAndWrongReturnTypesAreFailures() {
        // The OMID SDK is not on the classpath, so no handle is loaded and an impression is a no-op.
        assertFalse(OmidReflection.available)
        // With every argument null, notifyImpression must return without throwing.
        ImpressionTask(null, Any(), null, null, null, null).notifyImpression()
        // impressionOccurredMethod was never resolved, so the call reports method-not-found.
        assertEquals(ErrorCode.pre_omid_method_not_found,
            OmidReflection.invokeReflective(Void.TYPE, OmidReflection.impressionOccurredMethod, null).error.code)

        // "abc".length() returns 3, boxed as an Integer, so Integer matches and String is reported
        // as a failed call.
        val length = String::class.java.getMethod("length")
        assertTrue(OmidReflection.invokeReflective(Integer::class.java, length, "abc").ok)
        assertEquals(ErrorCode.pre_omid_failed_to_call_method,
            OmidReflection.invokeReflective(String::class.java, length, "abc").error.code)
    }
}
