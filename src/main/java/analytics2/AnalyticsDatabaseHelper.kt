/*
 * Stores analytics payload strings in one SQLite table that is created lazily rather than in
 * onCreate. createTable opens the connection on first use, and getPayloadCount and loadPayloads
 * call it before querying. getFirstPayloadId does not, so it returns -1 until one of those has
 * opened the database. The read methods return -1, 0 or an empty list when the database cannot be
 * opened.
 */
package analytics2

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class AnalyticsDatabaseHelper private constructor(
    context: Context
) : SQLiteOpenHelper(context, "database_analytics", null, 1) {

    companion object {

        private val LOCK = Any()

        internal const val INITIAL_ATTEMPT = 0
    }


    private var database: SQLiteDatabase? = null

    private val logger = DebugConfig()


    override fun onCreate(sqliteDb: SQLiteDatabase) {
    }

    override fun onUpgrade(sqliteDb: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun createTable() {
        // The table is only created when no connection is held yet. If opening fails, database
        // stays null and the next call tries again.
        if (database == null) {
            database = openDatabase(INITIAL_ATTEMPT)
            logger.b("Creating table")
            val query =
                String.format(
                    "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY, parameters VARCHAR);",
                    "rakuten_analytics"
                )
            database?.execSQL(query)
        }
    }

    /**
     * Returns the _id of the first stored row, or -1 if there is none or it can't be read.
     */
    fun getFirstPayloadId(): Long {
        val cursor: Cursor = database?.query("rakuten_analytics", null, null, null, null, null, null)
            ?: return -1L
        var id = -1L
        if (cursor.moveToFirst()) {
            try {
                val columnIndex = cursor.getColumnIndex("_id")
                if (columnIndex >= 0) {
                    // _id is read as text and parsed. Any failure here is caught and leaves id at
                    // -1.
                    val value: String = cursor.getString(columnIndex)
                    id = value.toLong()
                }
            } catch (e: Exception) {
                logger.a(e, "An error occurred while deleting payload in database.")
            }
        }
        cursor.close()
        return id
    }

    internal fun openDatabase(attempt: Int): SQLiteDatabase? {
        try {
            return writableDatabase
        } catch (e: SQLException) {
            database?.close()
            // Starting from INITIAL_ATTEMPT (0), one retry is made with attempt 1. If that also
            // throws, null is returned, so at most two opens are tried.
            return if (attempt < 1) {
                openDatabase(1)
            } else {
                logger.c(e, "Failed to open database connection")
                null
            }
        }
    }

    fun getPayloadCount(): Int {
        createTable()
        if (database != null) {
            database?.let {
                return DatabaseUtils.queryNumEntries(it, "rakuten_analytics").toInt()
            }
        }
        return 0
    }

    /**
     * Reads the stored "parameters" values, stopping once the cursor reaches position 15.
     */
    fun loadPayloads(): ArrayList<String> {
        createTable()
        val payloads = ArrayList<String>()
        val db = database ?: return payloads
        val cursor: Cursor = db.query("rakuten_analytics", null, null, null, null, null, null)
            ?: return payloads
        // An empty table skips the loop, so the cursor is closed and an empty list is returned.
        val entryCount = DatabaseUtils.queryNumEntries(db, "rakuten_analytics")
        if (entryCount > 0L) {
            logger.b("Loaded %d records from db", entryCount)
            val columnIndex = cursor.getColumnIndex("parameters")
            // The cursor starts before row 0. Each pass advances and adds a row, and the check
            // runs after the add, so rows at positions 0 through 15 are read, giving up to 16
            // payloads.
            do {
                if (!cursor.moveToNext()) {
                    break
                }
                payloads.add(cursor.getString(columnIndex))
            } while (cursor.position < 15)
        }
        cursor.close()
        return payloads
    }
}
