package app.start;

import jp.co.ixralia.fril.ui.start.MainActivity;

public final class MainActivityInjectionListener implements g.b_2 {
    public final MainActivityBase activity;

    public MainActivityInjectionListener(MainActivityBase source) {
        this.activity = source;
    }

    @Override
    public final void a(e.j_2 context) {
        MainActivityBase owner = this.activity;
        // Injection must run once only; the flag guards against the listener firing again for the
        // same activity.
        if (!owner.injected) {
            owner.injected = true;
            ((MainActivityInjector) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
        }
    }
}
