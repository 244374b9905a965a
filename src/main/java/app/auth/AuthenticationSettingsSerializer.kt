/*
 * Persists the logged-in state for a DataStore by writing AuthenticationEvent.isLoggedIn into the
 * hasTenantSellingFee field of a TenantSellingFeeFlag protobuf message and reading it back from
 * that field.
 */
package app.auth

import androidx.datastore.core.CorruptionException
import app.listing3.TenantFeeDsl
import app.listing3.TenantSellingFeeFlag
import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/**
 * [AuthenticationEvent]と[TenantSellingFeeFlag]のマッピング実装
 */
object AuthenticationSettingsSerializer : Serializer<AuthenticationEvent> {
    /**
     * DataStore uses this value when nothing has been stored yet, so a fresh install reads as
     * logged out.
     */
    override val defaultValue: AuthenticationEvent = AuthenticationEvent(
        isLoggedIn = false
    )

    override suspend fun writeTo(t: AuthenticationEvent, output: OutputStream) {
        TenantFeeDsl.create(TenantSellingFeeFlag.newBuilder())
            .apply { hasTenantSellingFee = t.isLoggedIn }
            .build().writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): AuthenticationEvent {
        try {
            return TenantSellingFeeFlag.parseFrom(input).let {
                AuthenticationEvent(
                    isLoggedIn = it.hasTenantSellingFee
                )
            }
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore handle the stored file as corrupt
            // instead of surfacing a protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }
}
