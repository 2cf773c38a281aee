/*
 * Room data-access interface for stored company query results, read newest first by time and
 * written one row at a time.
 */
package cn.meltavik.creditquery.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cn.meltavik.creditquery.data.entity.CompanyQueryResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Dao
public interface CompanyQueryResultDao {
    @Query("select * from companyqueryresult where userId = :userId order by time desc")
    @NotNull
    List<CompanyQueryResult> queryAllByUserId(@NotNull String userId);

    /**
     * Not limited to one user: matches from every user are returned.
     */
    @Query("select * from companyqueryresult where name = :companyName order by time desc")
    @NotNull
    List<CompanyQueryResult>  queryCompanyQueryResult(@NotNull String companyName);

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in name or code.
     */
    @Query("select * from companyqueryresult where userId = :userId and (name like '%'||:keyword||'%' or code like '%'||:keyword||'%') order by time desc")
    @NotNull
    List<CompanyQueryResult> queryByKeyword(@NotNull String userId, @NotNull String keyword);

    @Update
    void update(@NotNull CompanyQueryResult  queryResult);

    /**
     * A key clash throws rather than replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(@NotNull CompanyQueryResult queryResult);
}
