/*
 * Provider subtype adding no methods; both caching wrappers implement it and accept it.
 */
package app.di.providers;

import javax.inject.Provider;

public interface ViewModelFactoryProvider<T> extends Provider<T> {}
