/*
 * Lets this package use app.datastore.DataStoreHandle under its short name.
 */
package storage

typealias DataStoreHandle<T> = app.datastore.DataStoreHandle<T>
