/*
 * Wraps the framework SQLite open-helper factory so that each helper it creates is built from this
 * factory's own context rather than the configuration's, and has the no-backup-directory and
 * allow-data-loss-on-recovery flags turned on. Before that, it checks that the incoming
 * configuration has a callback and a database name.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class DatabaseOpenHelperFactory(private val context: Context) : SupportSQLiteOpenHelper.Factory {
  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    val callback = configuration.callback ?: throw IllegalArgumentException("Must set a callback to create the configuration.")

    // A name is required because the helper stores the file in the no-backup directory, so both
    // null and empty names are rejected here.
    if (configuration.name.isNullOrEmpty()) {
      throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
    }

    return FrameworkSQLiteOpenHelperFactory().create(
      SupportSQLiteOpenHelper.Configuration(context, configuration.name, callback, true, true)
    )
  }
}
