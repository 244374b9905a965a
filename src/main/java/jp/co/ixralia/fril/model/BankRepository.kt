package jp.co.ixralia.fril.model

import jp.co.ixralia.fril.model.item.Brands

/**
 * The master data of banks and brands. Despite the name, most members serve brands; the member
 * names are the ones the implementation and its callers use.
 */
interface BankRepository {
    /**
     * The bank with this id; a failed Result when no bank has it.
     */
    suspend fun findById(id: Int): Result<Banks.Bank>

    /**
     * The brand with this id; a failed Result when no brand has it.
     */
    suspend fun deleteById(id: Int): Result<Brands.Brand>

    /**
     * The banks whose name or kana name holds any of the space-separated terms; null or an empty
     * name gives every bank.
     */
    suspend fun findByName(name: String?): Result<List<Banks.Bank>>

    suspend fun getAll(): Result<List<Brands.Brand>>

    /**
     * The brands whose ids are in [items].
     */
    suspend fun insertAll(items: Iterable<Int>): Result<List<Brands.Brand>>

    suspend fun saveAll(points: Collection<Brands.Brand>): Result<Unit>

    suspend fun clearAll(): Result<Unit>

    suspend fun count(): Result<Int>

    /**
     * Failure is reported through the Result rather than thrown.
     */
    suspend fun refresh(): Result<Unit>
}
