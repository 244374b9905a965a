/*
 * Declares one typed lookup that returns a RemoteConfigKey's value as its type T.
 */
package jp.co.ixralia.fril.model.remoteconfig

interface RemoteConfigRepository {
    fun <T> getOrDefault(key: RemoteConfigKey<T>): T
}
