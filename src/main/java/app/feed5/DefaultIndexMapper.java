package app.feed5;


import kotlin.jvm.functions.Function1;

/**
 * Start offset of the new-arrival button's slide: -10 px whatever the button's height.
 */
public final class DefaultIndexMapper implements Function1<Integer, Integer> {
    @Override
    public final Integer invoke(Integer obj) {
        return -10;
    }
}
