/*
 * Lists the sign-up mail delivery variants. Each Int value is what a remote config string is
 * matched against, and each variant maps to an analytics test name.
 */
package jp.co.ixralia.fril.model.remoteconfig

enum class SignUpMailDeliverySetting(
    val value: Int
) {
    CONTROL(0),
    PATTERN_A(1),
    PATTERN_B(2),
    ;

    /** サインアップメール配信設定を GA AB Test 名にする */
    fun gaAbTestName(): String {
        return when (this) {
            CONTROL -> "user_registration_mail_delivery_default"
            PATTERN_A -> "user_registration_mail_delivery_A"
            PATTERN_B -> "user_registration_mail_delivery_B"
        }
    }
}
