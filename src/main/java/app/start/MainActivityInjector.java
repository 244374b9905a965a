/*
 * Injection entry point that the generated component is cast to by MainActivityInjectionListener.
 */
package app.start;

import jp.co.ixralia.fril.ui.start.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
