/*
 * Builds MediationOptions from the required prompts and the completion intent, leaving every other
 * option null and reusing complete as the failure intent.
 */
package auth.session

import android.app.PendingIntent
import android.os.Build

class MediationOptionsBuilder {
    /**
     * A val initialised to emptySet, so every built options object has no required prompts.
     */
    val requiredPrompts: Set<PromptType> = emptySet()
    /**
     * Must be assigned before build, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var complete: PendingIntent

    /**
     * From API 31 on, an immutable completion intent is rejected with IllegalArgumentException.
     */
    fun build(): MediationOptions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && complete.isImmutable)
            throw IllegalArgumentException("Pending intent not mutable (missing FLAG_MUTABLE): $complete")
        else
            MediationOptions(
                requestedAuthenticationMethod = null,
                forceAccount = null,
                guestLogin = null,
                requiredPrompts = requiredPrompts,
                complete = complete,
                failure = complete
            )
}
