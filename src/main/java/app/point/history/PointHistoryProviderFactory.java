/*
 * Static create builds a fresh PointHistoryViewModel from the application and repository on every
 * call and caches nothing.
 */
package app.point.history;

import android.app.Application;

import app.di.providers.ViewModelFactoryProvider;

import mylist.repository.PointHistoryRepository;

public abstract class PointHistoryProviderFactory implements ViewModelFactoryProvider {
    public static PointHistoryViewModel create(Application application, PointHistoryRepository repository) {
        return new PointHistoryViewModel(application, repository);
    }
}
