package app.di.providers;

import inject.ValueProvider;

/**
 * Marker for value providers used by the memoizing wrappers in this package.
 */
public interface ViewModelFactoryProvider<T> extends ValueProvider<T> {}
