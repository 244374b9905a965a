/*
 * Prompt kinds whose toString yields the lowercase value, not the constant name.
 */
package auth.session

enum class PromptType(private val value: String)
{
    LOGIN("login"),

    CONSENT("consent"),

    SELECT_ACCOUNT("select_account"),

    NONE("none");

    override fun toString(): String = value
}
