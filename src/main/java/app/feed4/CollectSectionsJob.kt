/*
 * Collects the stored my-list preferences while the calling coroutine runs, passing every emitted
 * value to a SectionsCollector for the view model.
 */
package app.feed4

import kotlinx.coroutines.CoroutineScope
import mylist.model.MyListPreferences
import storage.DataStoreHandle

internal class CollectSectionsJob(
    private val flow: DataStoreHandle<MyListPreferences>,
    private val owner: MyListTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.data.collect(SectionsCollector(owner))
    }
}
