/*
 * Opens search_history.db at version 1 so its keyword rows can be read; onCreate and onUpgrade are
 * empty, so no schema is created or changed here.
 */
package app.history

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.content.Context

class SearchHistoryDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val DATABASE_NAME = "search_history.db"

        private const val DATABASE_VERSION = 1
    }
}
