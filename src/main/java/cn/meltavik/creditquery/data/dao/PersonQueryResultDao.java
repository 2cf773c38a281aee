/*
 * Room data-access interface for stored person query results, read newest first by time within one
 * user.
 */
package cn.meltavik.creditquery.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.meltavik.creditquery.data.entity.PersonQueryResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Dao
public interface PersonQueryResultDao {
    @Query("select * from personqueryresult where userId = :userId order by time desc")
    @NotNull
    List<PersonQueryResult> queryAllByUserId(@NotNull String userId);

    /**
     * The keyword is wrapped in % on both sides, so it may match anywhere in name, phone or
     * idCard.
     */
    @Query("select * from personqueryresult where userId = :userId and (name like '%'||:keyword||'%' or phone like '%'||:keyword||'%' or idCard like '%'||:keyword||'%') order by time desc")
    @NotNull
    List<PersonQueryResult> queryByKeyword(@NotNull String userId, @NotNull String keyword);

    /**
     * A key clash throws rather than replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(@NotNull PersonQueryResult  queryResult);
}
