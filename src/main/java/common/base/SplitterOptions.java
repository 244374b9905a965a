/*
 * Pairs a Splitter with the omitEmptyStrings choice; SplitIterator's constructor takes only the
 * flag from it and gets the splitter separately.
 */
package common.base;

import org.jspecify.annotations.NullMarked;

@NullMarked
public final class SplitterOptions {
    
    public final boolean omitEmptyStrings;

    public final Splitter splitter;

    public SplitterOptions(Splitter splitter, boolean omitEmptyStrings) {
        this.splitter = splitter;
        this.omitEmptyStrings = omitEmptyStrings;
    }
}
