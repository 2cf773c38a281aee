/*
 * Lazily creates and caches one database and one data source per table for the whole process, and
 * each source wraps the DAO from the shared database. The first getter call of either kind builds
 * the database, so the context passed to later calls is not used for it.
 */
package cn.meltavik.creditquery.data

import android.content.Context
import cn.meltavik.creditquery.data.source.CompanyQueryDataSource
import cn.meltavik.creditquery.data.source.PersonQueryDataSource

object DataSourceProvider {

    private var database: AppDatabase? = null
    private var companyDataSource: CompanyQueryDataSource? = null
    private var personDataSource: PersonQueryDataSource? = null

    private fun getDatabase(context: Context): AppDatabase {
        if (database == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            synchronized(this) {
                if (database == null) {
                    database = AppDatabase.newDatabase(context)
                }
            }
        }
        return database!!
    }

    fun getCompanyDataSource(context: Context): CompanyQueryDataSource {
        synchronized(this) {
            if (companyDataSource == null) {
                companyDataSource = CompanyQueryDataSource(getDatabase(context).companyDao())
            }
        }
        return companyDataSource!!
    }

    fun getPersonDataSource(context: Context): PersonQueryDataSource {
        synchronized(this) {
            if (personDataSource == null) {
                personDataSource = PersonQueryDataSource(getDatabase(context).personDao())
            }
        }
        return personDataSource!!
    }
}
