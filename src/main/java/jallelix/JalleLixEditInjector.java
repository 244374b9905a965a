/*
 * The single injection call that JalleLixEditFragmentBase makes on its component.
 */
package jallelix;

import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment;

public interface JalleLixEditInjector {
    void injectFragment(JalleLixEditFragment fragment);
}
