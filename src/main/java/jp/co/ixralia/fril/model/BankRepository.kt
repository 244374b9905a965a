package jp.co.ixralia.fril.model

interface BankRepository {
    suspend fun insertAll(banks: Collection<Banks.Bank>)

    /**
     * Null inside a successful Result means no bank has that id.
     */
    suspend fun findById(id: Int): Result<Banks.Bank?>

    suspend fun getAll(): Result<List<Banks.Bank>>

    suspend fun updateAll(banks: Iterable<Banks.Bank>)

    suspend fun findByName(name: String): Result<Banks.Bank?>

    suspend fun count(): Int

    /**
     * Failure is reported through the Result rather than thrown.
     */
    suspend fun refresh(): Result<Unit>

    suspend fun clear()

    suspend fun deleteById(id: Int)
}
