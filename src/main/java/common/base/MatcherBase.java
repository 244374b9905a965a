/*
 * Empty abstract root of the matcher types, with null-marked type annotations.
 */
package common.base;

import org.jspecify.annotations.NullMarked;

@NullMarked
public abstract class MatcherBase {
}
