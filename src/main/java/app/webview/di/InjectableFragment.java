/*
 * Hilt base fragment, usable only by WebViewFragment since injection casts this to it. On attach
 * it wraps the host context in a component context, checks that a re-attach is to the same
 * activity, and injects once through the lazily built FragmentComponentManager. getContext and the
 * layout inflater then hand out that wrapped context so callers and inflated views see the
 * fragment's component. f() is the single path that creates the manager, used by both
 * componentManager and generatedComponent.
 */
package app.webview.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import jp.co.ixralia.fril.ui.webview.WebViewFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once and kept across detach; onAttach compares its activity with the one being
     * attached.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so it runs at most once, even though both onAttach overloads may run in one
     * attach.
     */
    public boolean injected = false;

    /**
     * Read when componentContext is built; decides whether getContext returns null once the
     * fragment has no host context.
     */
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep the existing one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix active, a detached fragment reports null like a plain Fragment; with it
        // disabled, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into the wrapper makes views inflated through this inflater see the fragment's
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this activity; any other activity
        // fails the check below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach call in the same attach skips
            // injection.
            this.injected = true;
            ((WebViewInjector) f()).injectWebView((WebViewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment's onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so injection usually happens there and the check below finds it already done.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((WebViewInjector) f()).injectWebView((WebViewFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Called only for its side effect of creating the manager before the field is read.
        f();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return f();
    }

    public final Object f() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock ensures one manager even when threads race past the
                // first check.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
