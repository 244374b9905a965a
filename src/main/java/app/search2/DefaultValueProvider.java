/*
 * Supplies the empty SearchCondition from SearchCondition.Companion.getEMPTY() on each call,
 * taking no arguments.
 */
package app.search2;

import app.search.SearchCondition;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        SearchCondition.Companion.getClass();
        return SearchCondition.Companion.getEMPTY();
    }
}
