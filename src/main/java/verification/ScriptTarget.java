package verification;

import java.util.List;

/** The verification scripts that an ad's OMID session is created for. */
public final class ScriptTarget {
    public final List<VerificationGroup> groups;

    public ScriptTarget(List<VerificationGroup> groups) {
        this.groups = groups;
    }
}
