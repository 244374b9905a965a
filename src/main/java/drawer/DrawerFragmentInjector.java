package drawer;

import jp.co.ixralia.fril.fragment.DrawerFragment;

/**
 * Entry point through which the fragment component injects fields into DrawerFragment.
 */
public interface DrawerFragmentInjector {
    void injectDrawerFragment(DrawerFragment drawerFragment);
}
