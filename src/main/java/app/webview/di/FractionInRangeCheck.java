/*
 * Answers a boolean query about a RangeState each time it is invoked, reading the fraction fresh
 * rather than caching it.
 */
package app.webview.di;

import app.range.RangeState;

import kotlin.jvm.functions.Function0;

public final class FractionInRangeCheck implements Function0 {

    public final RangeState progressSource;

    public FractionInRangeCheck(RangeState progressSource) {
        this.progressSource = progressSource;
    }

    @Override
    public final Object invoke() {
        // True while the fraction lies strictly between 0 and 1
        float fraction = ((Number) progressSource.getFraction()).floatValue();
        // For example, 0.0 and 1.0 both give false and 0.25 gives true; a NaN fraction also gives
        // false because both comparisons fail.
        return fraction > 0.0f && fraction < 1.0f;
    }
}
