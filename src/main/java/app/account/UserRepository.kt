/*
 * Reads and saves the current user's required profile through the API and keeps the last known
 * completeness flag and prefecture in memory. getFollowableUsers refreshes both cached fields, and
 * the two getters answer from that cache when it has a value. Otherwise they fetch. Each method
 * returns a Result and rethrows cancellation.
 */
package app.account

import app.items3.DateValue
import app.items3.ProfileApi
import app.listing4.Prefecture
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v2.UserResponse

class UserRepository(private val service: ApiService) : ProfileApi {

    /**
     * After a fetch reports a complete profile, getEditableProfile returns true without another
     * request.
     */
    private var ready = false
    private var prefecture: Prefecture? = null

    override suspend fun getEditableProfile(): Result<Boolean> = if (ready) {
        Result.success(true)
    } else {
        getFollowableUsers().map {
            it.isComplete
        }
    }

    /**
     * A cached null prefecture does not count as known, so while it is null every call fetches the
     * user again.
     */
    override suspend fun getReviewCount(): Result<Prefecture?> = prefecture?.let { Result.success(it) } ?: getFollowableUsers().map {
        it.prefecture
    }

    override suspend fun saveProfile(profile: DateValue): Result<Unit> = runCatching<Unit> {
        // The birthday is formatted as zero-padded year-month-day, so 1990, 4, 7 becomes
        // "1990-04-07". A null birthday or prefecture throws inside runCatching, so nothing is
        // sent and a failed Result is returned.
        val birthday = profile.birthday.let {
            requireNotNull(it) { "birthday must not be null." }.let {
                "%04d-%02d-%02d".format(it.year, it.month, it.day)
            }
        }
        val provinceId = profile.prefecture.let {
            requireNotNull(it) { "prefecture must not be null." }.let {
                it.id
            }
        }
        service.updateRequiredProfile(
            profile.lastName,
            profile.firstName,
            profile.kanaLastName,
            profile.kanaFirstName,
            profile.tell,
            birthday,
            profile.zipCode,
            provinceId,
            profile.cities,
            profile.address1,
            profile.address2
        )
    }.onSuccess {
        // Only the prefecture cache is updated here. The completeness flag changes only on a later
        // getFollowableUsers call.
        prefecture = profile.prefecture
    }.onFailure {
        if (it is CancellationException) throw it
    }

    override suspend fun getFollowableUsers(): Result<DateValue> = runCatching {
        val userResponse = service.getCurrentUser()
        val profile = userResponse.toProfile()
        ready = profile.isComplete
        prefecture = profile.prefecture

        profile
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Null data gives empty strings and a null birthday and prefecture. A birthday that does not
     * split into three parts becomes null, while a non-numeric part throws and fails the enclosing
     * fetch.
     */
    private fun UserResponse.toProfile(): DateValue =
        data?.let { data ->
            DateValue(
                lastName = data.lastName ?: "",
                firstName = data.firstName ?: "",
                kanaLastName = data.kanaLastName ?: "",
                kanaFirstName = data.kanaFirstName ?: "",
                tell = data.tell ?: "",
                birthday = data.birthDay
                    ?.split("-")
                    ?.takeIf { list -> list.size == 3 }
                    ?.let { list ->
                        DateValue.DateParts(list[0].toInt(), list[1].toInt(), list[2].toInt())
                    },
                zipCode = data.zipCode ?: "",
                // 不正な都道府県IDは null として扱う
                prefecture = try {
                    Prefecture.fromId(data.provinceId)
                } catch (e: IllegalStateException) {
                    null
                },
                cities = data.cities ?: "",
                address1 = data.address1 ?: "",
                address2 = data.address2 ?: ""
            )
        } ?: DateValue(
            lastName = "",
            firstName = "",
            kanaLastName = "",
            kanaFirstName = "",
            tell = "",
            birthday = null,
            zipCode = "",
            prefecture = null,
            cities = "",
            address1 = "",
            address2 = ""
        )
}
