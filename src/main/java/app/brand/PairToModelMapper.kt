/*
 * Turns a two-item list, with the query string first and the id list second, into a state holder.
 */
package app.brand

class PairToModelMapper : Function1<List<*>, BrandSearchStateHolder> {
    override fun invoke(batch: List<*>): BrandSearchStateHolder {
        val companion = BrandSearchStateHolder.Companion
        val query = batch[0] as String
        @Suppress("UNCHECKED_CAST")
        val ids = batch[1] as List<Int>
        // The holder takes the ids before the query, the reverse of their order in the list.
        return BrandSearchStateHolder(ids, query)
    }
}
