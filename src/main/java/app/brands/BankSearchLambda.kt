/*
 * Filters the repository's bank list by a case-insensitive substring match against each bank's
 * name or kana name.
 */
package app.brands

import jp.co.ixralia.fril.model.Banks
import java.util.Locale

class BankSearchLambda(
    private val query: String?,
    private val repository: BrandRepository
) {

    suspend operator fun invoke(): Result<List<Banks.Bank>> {
        if (query.isNullOrEmpty()) return repository.getBanks()
        val q = query.lowercase(Locale.ENGLISH)
        // Result.map leaves a failed getBanks result as it is, and banks with null names never
        // match.
        return repository.getBanks().map {
            it.filter { bank ->
                (bank.name?.lowercase(Locale.ENGLISH)?.contains(q) == true) ||
                bank.kanaName?.lowercase(Locale.ENGLISH)?.contains(q) == true
            }
        }
    }
}
