/*
 * Runs company query reads and writes on ioDispatcher by wrapping each DAO call in withContext, so
 * callers can suspend from any thread instead of blocking it. Each method passes its arguments
 * straight to the DAO and returns the DAO's result unchanged. The dispatcher is a constructor
 * parameter that defaults to Dispatchers.IO.
 */
package cn.meltavik.creditquery.data.source

import cn.meltavik.creditquery.data.dao.CompanyQueryDao
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CompanyQueryDataSource 封装了 CompanyQueryDao，在 ioDispatcher 上执行数据库操作。
 */
class CompanyQueryDataSource(
    private val dao: CompanyQueryDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun insert(result: CompanyQueryResult): Unit = withContext(ioDispatcher) {
        dao.insert(result)
    }

    suspend fun queryAllByUserId(userId: String): List<CompanyQueryResult> =
        withContext(ioDispatcher) { dao.findByUserId(userId) }

    /**
     * Keyword matching happens entirely in searchCompanies; this method adds no filtering of its
     * own.
     */
    suspend fun queryByKeyword(userId: String, keyword: String): List<CompanyQueryResult> = withContext(ioDispatcher) {
        dao.searchCompanies(userId, keyword)
    }

    /**
     * Unlike the other lookups, this one takes only a company name and passes no userId.
     */
    suspend fun queryCompanyQueryResult(companyName: String): List<CompanyQueryResult> = withContext(ioDispatcher) {
        dao.findByName(companyName)
    }

    suspend fun update(result: CompanyQueryResult): Unit =
        withContext(ioDispatcher) { dao.update(result) }
}
