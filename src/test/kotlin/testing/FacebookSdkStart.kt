package testing

import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric

/**
 * On a device the Facebook SDK starts from the init provider that the manifest declares; Robolectric
 * creates declared providers only when asked, so a test that runs the app's event loggers starts it
 * here. The SDK's background work (settings fetch, event uploads) is dropped so that nothing leaves
 * the machine.
 */
fun startFacebookSdk() {
    FacebookSdk.setExecutor { }
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "jp.co.ixralia.fril.FacebookInitProvider")
}
