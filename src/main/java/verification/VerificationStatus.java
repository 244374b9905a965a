package verification;

/**
 * The event that a verification tracker reports. verificationNotExecuted trackers are sent when
 * the verification script could not be run.
 */
public enum VerificationStatus {
    verificationNotExecuted
}
