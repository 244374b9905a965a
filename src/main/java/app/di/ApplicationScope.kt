package app.di

import javax.inject.Qualifier

/** Marks the CoroutineScope that lives as long as the application, for work that outlives a screen. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
