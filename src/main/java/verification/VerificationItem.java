package verification;

/** One tracker of a verification script: the event it reports and its URL template. */
public final class VerificationItem {
    public final VerificationStatus type;
    /** The tracker URL; [REASON] in it is replaced by the failure's code when it is sent. */
    public final String description;

    public VerificationItem(VerificationStatus type, String description) {
        this.type = type;
        this.description = description;
    }
}
