/*
 * Checks three sign-in SDK screens. A new SsoLoginActivity starts PasswordLoginActivity with
 * request code 1, and that screen refuses a login with a toast and stays open.
 * VerificationActivity finishes as cancelled when the stored loggedIn flag is false.
 * LogoutActivity's positive dialog button clears that flag and closes the screen with RESULT_OK.
 */
package jp.co.valvilio.sdtd.user.ui

import accounts.PreferencesLoginState
import accounts.UserSdk
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import jp.co.ixralia.fril.R
import jp.co.valvilio.sdtd.deviceinformation.internal.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.assertShown
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SsoLoginActivityTest {

    /**
     * With no account on the device and no Smart Lock, the sign-in SDK's login goes on to its password
     * login, where a login is refused by the sign-in stand-in.
     */
    @Test
    fun withoutDeviceAccountTheLoginGoesToPasswordLoginWhichIsRefused() {
        val sso = Robolectric.buildActivity(SsoLoginActivity::class.java).setup().get()
        assertShown(sso.findViewById(R.id.user__privacy_policy_notice)!!)
        // The password login is started asynchronously, so the test polls until a start is queued.
        waitFor { shadowOf(sso).peekNextStartedActivityForResult() != null }
        val started = shadowOf(sso).nextStartedActivityForResult
        // The request code the SSO screen uses for the password login is 1.
        assertEquals(1, started.requestCode)
        assertEquals(PasswordLoginActivity::class.java.name, started.intent.component!!.className)

        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java, started.intent).setup().get()
        assertShown(login.userIdField, login.passwordField, login.findViewById(R.id.user__show_password)!!,
            login.findViewById(R.id.user__login)!!, login.findViewById(R.id.user__register)!!)
        login.userIdField.setText("user1")
        login.passwordField.setText("secret")
        login.findViewById<View>(R.id.user__login)!!.performClick()

        // The refusal shows as the login-failed toast, and the screen stays open.
        assertEquals(login.getString(R.string.user__login_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }

    /** The verification screen closes as cancelled while no user is logged in. */
    @Test
    fun verificationWithoutLoggedInUserIsCancelled() {
        // The provider stores the application for the SDK before its components are used.
        Robolectric.setupContentProvider(ApplicationHolder::class.java)
        (UserSdk.INSTANCE.components().loginState as PreferencesLoginState).preferences.edit().putBoolean("loggedIn", false).commit()
        val verification = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        assertTrue(verification.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verification).resultCode)
    }

    /** Logging out in the logout dialog ends the login and, through the logout broadcast, closes the screen as done. */
    @Test
    fun logoutEndsTheLoginAndTheBroadcastClosesTheScreen() {
        Robolectric.setupContentProvider(ApplicationHolder::class.java)
        val state = (UserSdk.INSTANCE.components().loginState as PreferencesLoginState).preferences
        state.edit().putBoolean("loggedIn", true).commit()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()

        // The logout dialog is the latest dialog shown, and its positive button does the logout.
        val logoutButton = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertShown(logoutButton)
        logoutButton.performClick()
        // Lets the logout broadcast reach the screen before the checks run.
        shadowOf(Looper.getMainLooper()).idle()

        // The default is true, so this passes only if false was actually written.
        assertFalse(state.getBoolean("loggedIn", true))
        assertTrue(logout.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(logout).resultCode)
    }
}
