package mediation

/** How a sign-in mediation ended: MediationSucceeded with a pending session, or MediationFailed. */
abstract class MediationResult
