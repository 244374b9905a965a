package auth.session

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * Get the [PendingSession] stored in the extras of an [Intent], if any.
 */
fun Intent.getPendingSession(): PendingSession? =
    extras?.let {
        // From Android 13 on the typed lookup through the compat helper is used; older versions
        // fall back to the deprecated untyped getParcelable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            PendingSessionCompat.fromExtras(it) as PendingSession?
        else
            @Suppress("DEPRECATION")
            (it.getParcelable<Parcelable>("r10.pendingSession") as? PendingSession)
    }
