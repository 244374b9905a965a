/*
 * Screen event with fixed name, title and content group, exposed as one prebuilt instance.
 */
package analytics

class UserRegistrationScreen:GA4Screen(name="user_registration", title="会員登録_個人情報入力", contentGroup="会員登録") {
    companion object {
        val event = UserRegistrationScreen()
    }
}
