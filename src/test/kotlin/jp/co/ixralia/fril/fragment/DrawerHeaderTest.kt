package jp.co.ixralia.fril.fragment

import app.auth.AuthenticationRepository
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import user.Authentication

class DrawerHeaderTest : DrawerScreen() {
    // A member's drawer shows the member's screen name and the proceeds the server holds; the
    // amounts open the balance screen. A profile that fails to load is loaded again by the retry
    // button. A sale waiting on the member marks the selling list's entry, not the purchases'.
    @Test
    fun aMembersDrawerHeaderShowsTheProfileAndTheProceedsWhichOpenTheBalance() {
        stub.reviews.currentUserId = 7
        stub.balance.proceeds = 12345
        stub.items[40L] = ApiStubServer.Item(40L, 7, "Vase", 1500, 1, "h40")
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val (main, drawer) = openDrawer()
        val retry = waitForRow(drawer, main.getString(R.string.mypage_retry))

        stub.profiles.users[7] = ProfileEndpoints.User(7, "hanako")
        tap(retry)
        waitForRow(drawer, "hanako")
        testing.waitFor { drawer.viewModel.uiState.hasSellToDo.value }
        assertFalse(drawer.viewModel.uiState.hasPurchaseToDo.value)
        tap(waitForRow(drawer, "12,345"))

        assertEquals(BalanceActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
