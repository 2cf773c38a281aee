/*
 * Declares Room queries over one user's person query results, newest first by time: all of them,
 * or those whose name, phone or idCard contains the keyword, plus single-row insert.
 */
package cn.meltavik.creditquery.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.meltavik.creditquery.data.entity.PersonQueryResult

@Dao
interface PersonQueryDao {

    @Query("select * from personqueryresult where userId = :userId order by time desc")
    fun findByUserId(userId: String): List<PersonQueryResult>

    @Query("select * from personqueryresult where userId = :userId and (name like '%'||:keyword||'%' or phone like '%'||:keyword||'%' or idCard like '%'||:keyword||'%') order by time desc")
    fun searchPersons(userId: String, keyword: String): List<PersonQueryResult>

    /**
     * With ABORT, inserting a row whose id already exists throws a constraint error, while an id
     * of 0 is replaced by a generated one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(person: PersonQueryResult)
}
