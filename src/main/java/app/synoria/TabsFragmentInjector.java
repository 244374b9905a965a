package app.synoria;

/**
 * Entry point through which the fragment component injects fields into TabsFragment.
 */
public interface TabsFragmentInjector {
    void injectTabsFragment(TabsFragment tabsFragment);
}
