/*
 * Lets code name DataStore as DataStoreHandle; the two types are identical, so either works
 * anywhere.
 */
package app.datastore

import androidx.datastore.core.DataStore

typealias DataStoreHandle<T> = DataStore<T>
