/*
 * Declares the Room database that holds the company and person query-result tables, with Date
 * values converted by DateConverter. Callers get an instance from newDatabase and then reach each
 * table only through its abstract DAO accessor, which Room implements in generated code.
 */
package cn.meltavik.creditquery.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.meltavik.creditquery.data.dao.CompanyQueryDao
import cn.meltavik.creditquery.data.dao.PersonQueryDao
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import galbedex.lib.converter.DateConverter

@Database(entities = [CompanyQueryResult::class, PersonQueryResult::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase: RoomDatabase() {

    companion object {

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        fun newDatabase(context: Context): AppDatabase {
            // Each call builds a separate instance over the same file, so DataSourceProvider keeps
            // a single one.
            return Room.databaseBuilder(context, AppDatabase::class.java, "credit_query.db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }

    abstract fun companyDao(): CompanyQueryDao

    abstract fun personDao(): PersonQueryDao
}
