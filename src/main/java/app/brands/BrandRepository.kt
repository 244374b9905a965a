/*
 * Caches bank and brand lists fetched from the API service, and answers lookups, filters, name
 * searches and counts over them. Each list is read from memory first, then from a JSON file, and
 * only then from the network. A successful fetch is kept in memory and written to disk. clearAll
 * empties both levels, and refresh fetches both lists again and overwrites them.
 */
package app.brands

import android.content.Context
import app.component.BaseApplication
import app.network.ApiService
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.FileNotFoundException
import java.util.regex.Pattern
import jp.co.ixralia.fril.model.Banks
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.network.response.v3.BanksResponse
import jp.co.ixralia.fril.network.response.v3.BrandsResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrandRepository(
    context: BaseApplication,
    private val frilService: ApiService,
) : BankRepository {

  /**
   * Disk layer that owns the two JSON files; the in-memory fields below are filled from it.
   */
  private val cache = FileCache(context)
  /**
   * When set, loadBanks awaits this shared result instead of calling the service.
   */
  private var remoteSource: Deferred<Result<Banks>>? = null

  /**
   * In-memory copies that are checked before the disk; null means not loaded yet or cleared.
   */
  private var brands: Brands? = null
  private var banks: Banks? = null


  // Waits for a pending load when one exists, otherwise fetches the banks itself.
  private suspend fun loadBanks(): Result<Banks> {
    val deferred = remoteSource
    return if (deferred != null) {
      deferred.await()
    } else {
      withContext(Dispatchers.IO) {
        runCatching { toBanks(frilService.getBanks()) }
      }
    }
  }

  private fun toBanks(banksResponse: BanksResponse): Banks {
    return Banks(
        banksResponse.banks.map { bank ->
          Banks.Bank(
              id = bank.id,
              code = bank.code,
              name = bank.name,
              kanaName = bank.kanaName
          )
        },
        version = banksResponse.version
    )
  }

  private fun toBrands(brandsResponse: BrandsResponse): Brands {
    return Brands(
        brands = brandsResponse.brands.map { brand ->
          Brands.Brand(
              id = brand.id,
              name = brand.name,
              kanaName = brand.kanaName,
              rawConfirmFlag = brand.rawConfirmFlag
          )
        },
        version = brandsResponse.version
    )
  }

  /**
   * mapCatching turns the NoSuchElementException from first into a failed Result when no bank has
   * the id.
   */
  override suspend fun findById(id: Int): Result<Banks.Bank> {
    return requestBanks().mapCatching { banks ->
      banks.banks.first { bank ->
        bank.id == id
      }
    }
  }


  /**
   * Despite the name, nothing is removed: this returns the first brand with the id, or a failure
   * if none matches.
   */
  override suspend fun deleteById(id: Int): Result<Brands.Brand> {
    return requestBrands().mapCatching { brands ->
      brands.brands.first { brand ->
        brand.id == id
      }
    }
  }

  override suspend fun findByName(name: String?): Result<List<Banks.Bank>> {
    return withContext(Dispatchers.IO) {
      // Whitespace runs collapse and the ends are trimmed first, so " a  b " splits into ["a", "b"].
      val queries = name.orEmpty()
          .replace("(\\p{Space})+".toRegex(), " ").trim()
          .split("\\s+".toRegex())
      // This reads banks through loadBanks, so it skips the memory and file cache that
      // requestBanks uses. An empty or null name leaves queries as [""], and the quoted empty
      // pattern matches every bank.
      loadBanks().mapCatching { banks ->
        val patterns = queries.asSequence()
            .map { Pattern.quote(it) }
            .map { query ->
              Pattern.compile(query, Pattern.CASE_INSENSITIVE)
            }
        // A bank is kept when any single word matches its name or kana name as a case-insensitive
        // literal substring.
        banks.banks.filter { bank ->
          patterns.any { pattern ->
            pattern.matcher(bank.name).find() || pattern.matcher(bank.kanaName).find()
          }
        }
      }
    }
  }

  suspend fun requestBanks(): Result<Banks> {
    return withContext(Dispatchers.IO) {
      // A corrupt or unreadable file is swallowed by runCatching and treated like a missing one,
      // so the network is used instead.
      val cached = banks ?: runCatching { cache.readBanksFile() }.getOrNull()
      if (cached != null) {
        banks = cached
        return@withContext Result.success(cached)
      }
      // The file is written only on success, and an exception from writeBanksFile is not caught
      // here. A failed load leaves banks null, so the next call tries again.
      loadBanks().onSuccess {
        banks = it
        cache.writeBanksFile(it)
      }
    }
  }

  suspend fun requestBrands(): Result<Brands> {
    return withContext(Dispatchers.IO) {
      // Brands always come straight from the service when not cached and never go through
      // remoteSource.
      val cached = brands ?: runCatching { cache.readBrandsFile() }.getOrNull()
      if (cached != null) {
        brands = cached
        return@withContext Result.success(cached)
      }
      runCatching { toBrands(frilService.getBrands()) }.onSuccess {
        brands = it
        cache.writeBrandsFile(it)
      }
    }
  }

  suspend fun getAllBanks(): Result<List<Banks.Bank>> {
    return requestBanks().map(Banks::banks)
  }

  /**
   * Returns all brands.
   *
   * @return Result that wraps the brands.
   */
  override suspend fun getAll(): Result<List<Brands.Brand>> {
    return requestBrands().map(Brands::brands)
  }

  /**
   * Returns the brands whose ids are contained in [items].
   *
   * @param items The brand ids to look for
   * @return Result that wraps the matching brands.
   */
  override suspend fun insertAll(items: Iterable<Int>): Result<List<Brands.Brand>> {
    // The in check runs against items for each brand, so for a list of n ids each brand costs up
    // to n comparisons.
    return requestBrands().map { brands ->
      brands.brands.filter { brand ->
        brand.id in items
      }
    }
  }


  override suspend fun saveAll(points: Collection<Brands.Brand>): Result<Unit> {
    return withContext(Dispatchers.IO) { Result.success(Unit) }
  }


  override suspend fun clearAll(): Result<Unit> {
    return withContext(Dispatchers.IO) {
      // The in-memory copies and the files both go, so the next request loads the lists again
      // instead of serving the cleared ones.
      banks = null
      brands = null
      cache.deleteFiles()

      Result.success(Unit)
    }
  }

  /**
   * Returns the number of brands.
   */
  override suspend fun count(): Result<Int> {
    return withContext(Dispatchers.IO) {
      // Counting loads the brand list through the same memory, file and network fallback as
      // getAll.
      requestBrands().map { it.brands.size }
    }
  }


  override suspend fun refresh(): Result<Unit> {
    return withContext(Dispatchers.IO) {
      runCatching {
        // Banks are fetched and stored before brands. If the brand call then fails, the new banks
        // stay in place, brands keep their old value, and the Result is a failure.
        banks = toBanks(frilService.getBanks()).also(cache::writeBanksFile)
        brands = toBrands(frilService.getBrands()).also(cache::writeBrandsFile)
      }
    }
  }

  /**
   * ディスク上への情報の読み取り・書き込みを担当するクラス。
   *
   * @suppress
   */
  class FileCache(private val context: BaseApplication) {

    private val gson = GsonBuilder().create()

    /**
     * ディスクから銀行情報を読み取る。ファイルが無い場合は null を返す。
     */
    @Throws(FileNotFoundException::class, JsonSyntaxException::class)
    fun readBanksFile(): Banks? {
      // The existence check lets a missing file return null instead of throwing from
      // openFileInput.
      val file = context.getFileStreamPath(BANKS_FILE_NAME)
      return if (file != null && file.exists()) {
        val reader = JsonReader(context.openFileInput(BANKS_FILE_NAME).bufferedReader())
        // use closes the reader and the underlying stream even when Gson throws
        // JsonSyntaxException.
        reader.use { gson.fromJson(it, TypeToken.get(Banks::class.java)) }
      } else {
        null
      }
    }

    /**
     * ディスクからブランド情報を読み取る。ファイルが無い場合は null を返す。
     */
    @Throws(FileNotFoundException::class, JsonSyntaxException::class)
    fun readBrandsFile(): Brands? {
      val file = context.getFileStreamPath(BRANDS_FILE_NAME)
      return if (file != null && file.exists()) {
        val reader = JsonReader(context.openFileInput(BRANDS_FILE_NAME).bufferedReader())
        reader.use { gson.fromJson(it, TypeToken.get(Brands::class.java)) }
      } else {
        null
      }
    }

    /**
     * ディスクへ銀行情報を書き込む。
     *
     * @param banks 書き込む銀行情報オブジェクト。
     */
    fun writeBanksFile(banks: Banks) {
      // MODE_PRIVATE replaces the file instead of appending.
      context.openFileOutput(BANKS_FILE_NAME, Context.MODE_PRIVATE).bufferedWriter().use { writer ->
        gson.toJson(banks, Banks::class.java, writer)
      }
    }

    /**
     * ディスクへブランド情報を書き込む。
     *
     * @param brands 書き込むブランド情報オブジェクト。
     */
    fun writeBrandsFile(brands: Brands) {
      // Serializes with the same Gson instance used for reading, so the file round-trips through
      // readBrandsFile.
      context.openFileOutput(BRANDS_FILE_NAME, Context.MODE_PRIVATE).bufferedWriter().use { writer ->
        gson.toJson(brands, Brands::class.java, writer)
      }
    }

    /**
     * ディスク上の銀行情報とブランド情報のファイルを削除する。
     */
    fun deleteFiles() {
      // deleteFile returns false for a missing file; the result is ignored, so clearing with no
      // files on disk still succeeds.
      context.deleteFile(BANKS_FILE_NAME)
      context.deleteFile(BRANDS_FILE_NAME)
    }

    /**
     * The names are relative to the app's private files directory used by openFileInput and
     * openFileOutput.
     */
    companion object {

      /**
       * 銀行の情報が書き込まれたファイル名。
       */
      private const val BANKS_FILE_NAME = "banks.json"

      /**
       * ブランドの情報が書き込まれたファイル名。
       */
      private const val BRANDS_FILE_NAME = "brands.json"
    }
  }
}
