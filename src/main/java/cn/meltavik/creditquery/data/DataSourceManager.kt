/*
 * Lazily builds one shared AppDatabase and one company and one person query data source on its
 * DAOs, then returns those same instances on every later call. Both getters lock on this object
 * and create their source from getDatabase on first use, so the Context from the first call is the
 * one that builds the database.
 */
package cn.meltavik.creditquery.data

import android.content.Context

import cn.meltavik.creditquery.data.source.CompanyQueryDataSource
import cn.meltavik.creditquery.data.source.PersonQueryDataSource

object DataSourceManager {
    private var database: AppDatabase? = null
    private var companyQueryDataSource: CompanyQueryDataSource? = null
    private var personQueryDataSource: PersonQueryDataSource? = null
    /**
     * Checks for a database outside the lock and again inside it, so concurrent first calls create
     * only one database.
     */
    private fun getDatabase(context: Context): AppDatabase {
        if (database == null) {
            synchronized(this) {
                if (database == null) {
                    database = AppDatabase.newDatabase(context)
                }
            }
        }
        return database!!
    }

    fun getCompanyQueryDataSource(context: Context): CompanyQueryDataSource {
        synchronized(this) {
            if (companyQueryDataSource == null) {
                companyQueryDataSource = CompanyQueryDataSource(getDatabase(context).companyDao())
            }
            return companyQueryDataSource!!
        }
    }

    fun getPersonQueryDataSource(context: Context): PersonQueryDataSource {
        synchronized(this) {
            if (personQueryDataSource == null) {
                personQueryDataSource = PersonQueryDataSource(getDatabase(context).personDao())
            }
            return personQueryDataSource!!
        }
    }
}
