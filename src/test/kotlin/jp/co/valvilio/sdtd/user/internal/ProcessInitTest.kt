/*
 * Seeds an old unencrypted user__tokencache SQLite table with one token. The test then starts the
 * provider declared under the ProcessInit authority. That provider must copy the token into
 * EncryptedTokenCache and delete the old database file.
 */
package jp.co.valvilio.sdtd.user.internal

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import jp.co.ixralia.fril.FrilApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.Token

@RunWith(RobolectricTestRunner::class)
class ProcessInitTest {

    /** At start the sign-in SDK's provider moves the old unencrypted token cache into the encrypted one. */
    @Test
    fun theOldTokenCacheMovesIntoTheEncryptedCacheAndIsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FrilApplication)
        // The old cache is a database file in the app's database directory, whose parent may not
        // exist yet.
        val file = app.getDatabasePath("user__tokencache")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE user__tokencache (tokenId TEXT, token TEXT, tokenData TEXT, validUntil INTEGER)")
            db.insert("user__tokencache", null, ContentValues().apply {
                put("tokenId", "t-1"); put("token", "abc"); put("tokenData", "{}"); put("validUntil", 1_700_000_000L)
            })
        }

        // The provider class comes from the manifest entry for the authority, so the test starts
        // whatever class is declared there.
        val declared = app.packageManager.resolveContentProvider("jp.co.ixralia.fril.ProcessInit", 0)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(declared.name) as Class<ContentProvider>, declared.authority)

        // Token takes validUntil first, then tokenId, token and tokenData.
        assertEquals(Token(1_700_000_000L, "t-1", "abc", "{}"), EncryptedTokenCache(app).getToken("t-1"))
        assertFalse(file.exists())
    }
}
