package app.debug;

import jp.co.ixralia.fril.ui.debug.DebugActivity;

/**
 * Entry point through which the generated component injects fields into DebugActivity.
 */
public interface DebugActivityInjector {
    void injectDebugActivity(DebugActivity debugActivity);
}
