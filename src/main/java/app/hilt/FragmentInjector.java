/*
 * Declares the single injection entry point for a TimelineFragment instance.
 */
package app.hilt;

public interface FragmentInjector {
    void inject(TimelineFragment fragment);
}
