/*
 * Parcelable value holding the UI mediation parameters and the completion and failure
 * PendingIntents. equals, hashCode and toString all cover the six constructor fields.
 * writeToParcel and MediationOptionsCreator.createFromParcel share one field order, and a change
 * to either must be made in both.
 */
package auth.session

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters for the authentication session UI mediation.
 *
 * @property requestedAuthenticationMethod Authentication method to request.
 * @property forceAccount Account mode to force.
 * @property guestLogin Whether to force a guest login.
 * @property requiredPrompts Prompts to require.
 * @property complete A [PendingIntent] used when the authentication session completes.
 * @property failure A [PendingIntent] used when the authentication session fails.
 */
class MediationOptions internal constructor(
    private val requestedAuthenticationMethod: String?,
    private val forceAccount: CacheMode?,
    private val guestLogin: Boolean?,
    val requiredPrompts: Set<PromptType>,
    val complete: PendingIntent,
    private val failure: PendingIntent
) : Parcelable
{
    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationOptions) return false

        if (requestedAuthenticationMethod != other.requestedAuthenticationMethod) return false
        if (forceAccount != other.forceAccount) return false
        if (guestLogin != other.guestLogin) return false
        if (requiredPrompts != other.requiredPrompts) return false
        if (complete != other.complete) return false
        return failure == other.failure
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so an absent method, account mode or guest
        // flag adds 0 at that step.
        var result = requestedAuthenticationMethod.hashCode()
        result = 31 * result + forceAccount.hashCode()
        result = 31 * result + guestLogin.hashCode()
        result = 31 * result + requiredPrompts.hashCode()
        result = 31 * result + complete.hashCode()
        result = 31 * result + failure.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediationOptions(requestedAuthenticationMethod=$requestedAuthenticationMethod, forceAccount=$forceAccount, guestLogin=$guestLogin, requiredPrompts=$requiredPrompts, complete=$complete, failure=$failure)"
    }

    // Writes, in order: the method string, the forceAccount marker and name, the guestLogin marker
    // and value, the prompt count and names, then both PendingIntents.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestedAuthenticationMethod)

        // A 0 marker with nothing after it tells the reader that no name follows.
        if (forceAccount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(forceAccount.name)
        }

        // Example: null writes just 0, true writes 1 then 1, and false writes 1 then 0.
        if (guestLogin == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (guestLogin) 1 else 0)
        }

        out.writeInt(requiredPrompts.size)
        // Writes the enum constant name, not toString, because PromptType.toString gives the
        // lowercase value that valueOf would not accept; SELECT_ACCOUNT is written as
        // "SELECT_ACCOUNT", not "select_account".
        requiredPrompts.forEach { out.writeString(it.name) }

        out.writeParcelable(complete, flags)
        out.writeParcelable(failure, flags)
    }

    class MediationOptionsCreator : Parcelable.Creator<MediationOptions> {
        override fun createFromParcel(parcel: Parcel): MediationOptions {
            val requestedAuthenticationMethod = parcel.readString()

            // valueOf throws IllegalArgumentException for an unknown name, and !! throws if the
            // string is null.
            val forceAccount = if (parcel.readInt() == 0) null else CacheMode.valueOf(parcel.readString()!!)
            val guestLogin = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val requiredPromptCount = parcel.readInt()
            // LinkedHashSet keeps the prompts in the order they were written.
            val requiredPrompts = LinkedHashSet<PromptType>(requiredPromptCount)
            repeat(requiredPromptCount) { requiredPrompts.add(PromptType.valueOf(parcel.readString()!!)) }

            // Both intents must be present: a null read throws through !!.
            val complete = parcel.readParcelable<PendingIntent>(MediationOptions::class.java.classLoader)!!
            val failure = parcel.readParcelable<PendingIntent>(MediationOptions::class.java.classLoader)!!

            return MediationOptions(requestedAuthenticationMethod, forceAccount, guestLogin, requiredPrompts, complete, failure)
        }

        override fun newArray(size: Int): Array<MediationOptions?> = arrayOfNulls(size)
    }

    // Android looks up a static CREATOR field to unparcel this class, and @JvmField exposes it as
    // one.
    companion object {
        @JvmField
        val CREATOR = MediationOptionsCreator()
    }
}
