package app.component;

/**
 * Marker base with only the mb and pb interfaces.
 */
public abstract class AbstractInjector implements mb.a_2.a_3, mb.c_2.c_3, pb.a_2 {
}
