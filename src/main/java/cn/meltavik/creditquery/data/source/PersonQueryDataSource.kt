/*
 * Runs person query DAO calls on ioDispatcher through withContext, so suspending callers never
 * block their own thread. The dispatcher is injectable and defaults to Dispatchers.IO.
 */
package cn.meltavik.creditquery.data.source

import cn.meltavik.creditquery.data.dao.PersonQueryDao
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PersonQueryDataSource 封装了 PersonQueryDao，在 ioDispatcher 上执行数据库操作。
 */
class PersonQueryDataSource(
    private val dao: PersonQueryDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun insert(result: PersonQueryResult): Unit = withContext(ioDispatcher) {
        dao.insert(result)
    }

    suspend fun queryAllByUserId(userId: String): List<PersonQueryResult> = withContext(ioDispatcher) {
        dao.findByUserId(userId)
    }

    /**
     * The results are scoped by userId and filtered by keyword inside searchPersons, not here.
     */
    suspend fun queryByKeyword(userId: String, keyword: String): List<PersonQueryResult> = withContext(ioDispatcher) {
        dao.searchPersons(userId, keyword)
    }
}
