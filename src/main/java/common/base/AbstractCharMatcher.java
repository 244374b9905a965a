/*
 * Empty abstract layer between MatcherBase and concrete matchers such as CharEqualsMatcher.
 */
package common.base;

public abstract class AbstractCharMatcher extends MatcherBase {
}
