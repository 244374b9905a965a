/*
 * Declares the single inject call through which a component fills in the dependencies of a
 * ChannelCallbacks instance.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void inject(ChannelCallbacks fragment);
}
