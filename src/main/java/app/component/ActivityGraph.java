package app.component;

import android.app.Activity;

import app.debug.DebugActivityInjector;
import app.point.history.PointEventListener;
import app.start.MainActivityInjector;
import app.start.SplashActivityInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import jp.co.ixralia.fril.ui.debug.DebugActivity;
import jp.co.ixralia.fril.ui.start.MainActivity;
import jp.co.ixralia.fril.ui.start.SplashActivity;

/**
 * The activity side of the graph, written in the form Hilt generates it: the application component
 * hands out {@link RetainedBuilder}; the retained component (one per activity across configuration
 * changes) builds one {@link ActivityC} per activity instance, which injects the start activities
 * that the Hilt bases in app.start ask for.
 */
public final class ActivityGraph {
    private ActivityGraph() {
    }

    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;

        @Override
        public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new RetainedC(savedStateHandleHolder);
        }
    }

    public static final class RetainedC extends AbstractInjector implements ActivityRetainedComponent {
        public final SavedStateHandleHolder savedStateHandleHolder;
        public final ActivityRetainedLifecycle activityRetainedLifecycle = new RetainedLifecycleImpl();

        RetainedC(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycle;
        }
    }

    public static final class ActivityBuilder implements ActivityComponentBuilder {
        private final RetainedC retainedC;
        private Activity activity;

        ActivityBuilder(RetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(retainedC, activity);
        }
    }

    public static final class ActivityC implements ActivityComponent, GeneratedComponent,
            MainActivityInjector, SplashActivityInjector, DebugActivityInjector, PointEventListener {
        public final RetainedC retainedC;
        public final Activity activity;

        ActivityC(RetainedC retainedC, Activity activity) {
            this.retainedC = retainedC;
            this.activity = activity;
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectDebugActivity(DebugActivity debugActivity) {
        }
    }
}
