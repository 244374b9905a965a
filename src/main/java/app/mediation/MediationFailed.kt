/*
 * A MediationResult variant carrying the error of a failed mediation.
 */
package app.mediation

import mediation.MediationResult

internal data class MediationFailed(val error: r10.one.auth.Error) : MediationResult()
