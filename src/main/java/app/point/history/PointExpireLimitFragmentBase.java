/*
 * Hilt wiring for the point expiry limit list fragment. Attaching builds a context wrapper bound
 * to the fragment component, marks the fragment injected and fetches the component. getContext and
 * the layout inflater then hand out that wrapper instead of the raw host context. The component
 * manager is created lazily under componentLock, and fragmentContext, once set, is kept for the
 * fragment's life.
 */
package app.point.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.co.ixralia.fril.ui.point.PointExpireLimitFragment;

public abstract class PointExpireLimitFragmentBase extends ListFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper fragmentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean hiltEnabled;
    public boolean injected;

    public PointExpireLimitFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and hiltEnabled is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.hiltEnabled) {
            return null;
        }
        ensureContext();
        return this.fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) may call the Activity overload below, so the injected flag keeps
        // the injection step to a single run.
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // member injection through the generated component
            Object component = generatedComponent();
            PointExpireLimitFragment fragment = (PointExpireLimitFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper means views inflated through this inflater see the fragment
        // component context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // The body runs only once, because this class never resets fragmentContext to null.
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContext;
        boolean z = true;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching; a different activity fails it with the retained-fragment message.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            PointExpireLimitFragment fragment = (PointExpireLimitFragment) this;
            component.getClass();
        }
    }
}
