/*
 * Holds the single-character matcher that SplitIterator reads as its separator.
 */
package common.base;

public final class Splitter {
   public final CharEqualsMatcher separatorMatcher;

   public Splitter(CharEqualsMatcher separatorMatcher) {
     this.separatorMatcher = separatorMatcher;
   }
}
