package app.auth

import androidx.datastore.core.CorruptionException
import app.listing3.TenantFeeDsl
import app.listing3.TenantSellingFeeFlag
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import y2.Z_2
import y2.l0_2

/**
 * [AuthenticationEvent]と[TenantSellingFeeFlag]のマッピング実装
 */
object AuthenticationSettingsSerializer : Z_2<AuthenticationEvent> {
    /**
     * Returned when no data has been stored yet: value false.
     */
    private val defaultValue: AuthenticationEvent = AuthenticationEvent(
        isLoggedIn = false
    )

    override fun a(): AuthenticationEvent = defaultValue

    override fun b(t: AuthenticationEvent, output: l0_2) {
        // The event's value is persisted as the proto's hasTenantSellingFee field.
        TenantFeeDsl.create(TenantSellingFeeFlag.newBuilder())
            .apply { hasTenantSellingFee = t.isLoggedIn }
            .build().q(output)
    }

    override fun c(input: FileInputStream): AuthenticationEvent {
        try {
            // An empty input parses to the proto default, so value becomes false.
            return TenantSellingFeeFlag.parseFrom(input).let {
                AuthenticationEvent(
                    isLoggedIn = it.hasTenantSellingFee
                )
            }
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as unreadable data and can then apply its
            // corruption handler.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }
}
