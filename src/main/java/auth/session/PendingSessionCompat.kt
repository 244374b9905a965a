package auth.session

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/**
 * The typed read of the pending session that the token request service puts in its result
 * under "r10.pendingSession".
 */
internal object PendingSessionCompat {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun fromExtras(extras: Bundle): PendingSession? =
        extras.getParcelable("r10.pendingSession", PendingSession::class.java)
}
