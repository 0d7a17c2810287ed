/*
 * Builds one Room database on first demand and caches it until init runs again. init stores the
 * application context and a name, falling back to DB_NAME, and drops any cached database, so it
 * has to come before getDatabase. The first getDatabase then builds the database with main-thread
 * queries and multi-instance invalidation, and later calls reuse it. The companion holds one
 * shared manager, created on first access under a lock.
 */
package app.database

import android.content.Context
import android.text.TextUtils
import androidx.room.Room
import com.base.app.core.third.db.manager.AppDataBase

class AppDatabaseManager {
    var context: Context? = null
    var dbName: String? = null
    private var database: AppDataBase? = null

    fun init(context: Context, dbName: String?) {
        this.context = context.applicationContext
        this.dbName = dbName ?: DB_NAME
        // Dropping the cache means the next getDatabase builds for the new context and name.
        this.database = null
    }

    fun getDatabase(): AppDataBase {
        if (database == null) {
            // Room.databaseBuilder requires a non-null Context + name.
            if (context == null || TextUtils.isEmpty(dbName)) {
                // An empty name gets here too, not only a missing init.
                throw NullPointerException("dbName is null")
            }
            database =
                Room.databaseBuilder(
                    context!!,
                    AppDataBase::class.java,
                    dbName ?: "",
                )
                    .allowMainThreadQueries()
                    .enableMultiInstanceInvalidation()
                    .build()
        }
        return database!!
    }

    companion object {
        private const val DB_NAME = "appdata20260321"

        val instance: AppDatabaseManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppDatabaseManager() }

        /** The same instance under the name the stores call. */
        @JvmName("sharedInstance")
        fun getInstance(): AppDatabaseManager = instance
    }
}
