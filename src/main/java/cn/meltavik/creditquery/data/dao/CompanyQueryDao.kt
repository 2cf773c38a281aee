/*
 * Declares Room queries over company query results, each returning rows newest first by time: all
 * rows for a user, all rows with an exact company name, or a per-user keyword search, plus
 * single-row insert and update.
 */
package cn.meltavik.creditquery.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.meltavik.creditquery.data.entity.CompanyQueryResult

@Dao
interface CompanyQueryDao {

    @Query("select * from companyqueryresult where userId = :userId order by time desc")
    fun findByUserId(userId: String): List<CompanyQueryResult>

    @Query("select * from companyqueryresult where name = :companyName order by time desc")
    fun findByName(companyName: String): List<CompanyQueryResult>

    /**
     * Wrapping the keyword in % wildcards turns it into a substring match on name or code, so an
     * empty keyword returns every row for the user.
     */
    @Query("select * from companyqueryresult where userId = :userId and (name like '%'||:keyword||'%' or code like '%'||:keyword||'%') order by time desc")
    fun searchCompanies(userId: String, keyword: String): List<CompanyQueryResult>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(company: CompanyQueryResult)

    @Update
    fun update(company: CompanyQueryResult)
}
