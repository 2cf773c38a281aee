/*
 * Loads the current user's personal query history from the data source and publishes it through
 * results, narrowed to the keyword when one is set. Loading starts when the owning lifecycle is
 * created, and a changed keyword is only applied on the next loadHistory call.
 */
package cn.meltavik.creditquery.ui.person.his

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import cn.meltavik.creditquery.data.source.PersonQueryDataSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class PersonHistoryViewModel : BaseViewModel() {
    private val dataSource: PersonQueryDataSource = DataSourceProvider.getPersonDataSource(context)

    val results: MutableLiveData<List<PersonQueryResult>> = MutableLiveData()

    val keyword: MutableLiveData<String> = MutableLiveData()

    fun loadHistory() {
        // The list is set with value, which must happen on the main thread, so this coroutine runs
        // in the main scope.
        MainScope().launch {
            // Throws if no user id is set.
            val userId = AppUtils.userId!!
            val currentKeyword = keyword.value
            // Without a keyword all of the user's history is loaded
            results.value = (if (currentKeyword.isNullOrEmpty()) {
                dataSource.queryAllByUserId(userId)
            } else {
                dataSource.queryByKeyword(userId, currentKeyword)
            })
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        loadHistory()
    }
}
