package verification;

import java.util.List;

/** One verification vendor's script entry with its trackers. */
public final class VerificationGroup {
    public final List<VerificationItem> items;

    public VerificationGroup(List<VerificationItem> items) {
        this.items = items;
    }
}
