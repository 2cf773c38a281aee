/*
 * Checks the company and person query-history stores that DataSourceProvider hands out for
 * Robolectric's application context. Each test inserts rows for one or two users and then reads
 * them back by user, by keyword and by name. The expected lists pin down how the stores filter and
 * order their results.
 */
package cn.meltavik.creditquery.data

import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryHistoryStoreTest {

    private fun company(name: String, code: String, userId: String, time: Long) = CompanyQueryResult().apply {
        this.name = name; this.code = code; this.userId = userId; this.time = time; jsonDetail = "{}"
    }

    @Test
    fun companyResultsAreFoundByUserKeywordAndName() = runBlocking {
        val source = DataSourceProvider.getCompanyDataSource(ApplicationProvider.getApplicationContext())
        source.insert(company("Qingshan Tea Co", "91330100AAAA", "u1", 1000))
        source.insert(company("Baiyun Steel Works", "91440100BBBB", "u1", 2000))
        source.insert(company("Qingshan Tea Co", "91330100AAAA", "u2", 3000))

        // u1's rows come back newest first: Baiyun (time 2000) before Qingshan (1000). u2's copy
        // of Qingshan is left out.
        assertEquals(listOf("Baiyun Steel Works", "Qingshan Tea Co"), source.queryAllByUserId("u1").map { it.name })
        assertEquals(listOf("Baiyun Steel Works"), source.queryByKeyword("u1", "BBBB").map { it.name })
        val byName = source.queryCompanyQueryResult("Qingshan Tea Co")
        // By name, every user's copy is returned, newest first: u2 (3000), then u1 (1000).
        assertEquals(listOf("u2", "u1"), byName.map { it.userId })

        // This is u1's copy. Raising its time to 5000 through update puts it ahead of Baiyun
        // (2000) in u1's list.
        val own = byName.last().apply { time = 5000 }
        source.update(own)
        assertEquals("Qingshan Tea Co", source.queryAllByUserId("u1").first().name)
    }

    @Test
    fun personResultsAreFoundByNamePhoneOrIdCard() = runBlocking {
        val source = DataSourceProvider.getPersonDataSource(ApplicationProvider.getApplicationContext())
        source.insert(PersonQueryResult().apply { name = "Li Ming"; phone = "13800000001"; idCard = "110101199001011234"; userId = "u1"; time = 1 })
        source.insert(PersonQueryResult().apply { name = "Zhao Hua"; phone = "13900000002"; idCard = "310101198502022345"; userId = "u1"; time = 2 })

        assertEquals(2, source.queryAllByUserId("u1").size)
        // "0001" matches only Li Ming's phone, and "310101" matches only the start of Zhao Hua's
        // id card.
        assertEquals(listOf("Li Ming"), source.queryByKeyword("u1", "0001").map { it.name })
        assertEquals(listOf("Zhao Hua"), source.queryByKeyword("u1", "310101").map { it.name })
        assertEquals(0, source.queryAllByUserId("u2").size)
    }
}
