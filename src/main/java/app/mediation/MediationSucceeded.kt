/*
 * A MediationResult variant carrying the pending session from a successful mediation.
 */
package app.mediation

import auth.session.PendingSession
import mediation.MediationResult

internal data class MediationSucceeded(val pendingSession: PendingSession) : MediationResult()
