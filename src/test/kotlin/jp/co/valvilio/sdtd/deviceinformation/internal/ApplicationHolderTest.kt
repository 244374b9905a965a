/*
 * Checks that setting up the ApplicationHolder provider stores the running application. On SDK 35,
 * ClientFactory.instance must be the Api25 variant and hold that same application.
 */
package jp.co.valvilio.sdtd.deviceinformation.internal

import client.ClientFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationHolderTest {
    @Test
    fun startupKeepsTheApplicationForTheDeviceInformationClients() {
        // Robolectric creates the provider and runs its onCreate, as process start would.
        Robolectric.setupContentProvider(ApplicationHolder::class.java)
        assertSame(RuntimeEnvironment.getApplication(), ApplicationHolder.application)
        // Under the configured SDK 35, the Api25 branch is the one expected.
        assertTrue(ClientFactory.instance is ClientFactory.Api25)
        assertSame(ApplicationHolder.application, ClientFactory.instance.application)
    }
}
