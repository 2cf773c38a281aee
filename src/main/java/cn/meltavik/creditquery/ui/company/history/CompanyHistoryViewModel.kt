/*
 * Fills results with the current user's query history, narrowed by keyword when one is set.
 * onCreate runs the first load. Calling loadHistory again replaces the whole list.
 */
package cn.meltavik.creditquery.ui.company.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.data.source.CompanyQueryDataSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class CompanyHistoryViewModel : BaseViewModel() {

    private val dataSource: CompanyQueryDataSource = DataSourceProvider.getCompanyDataSource(context)
    val results = MutableLiveData<List<CompanyQueryResult>>()
    val keyword = MutableLiveData<String>()

    fun loadHistory() {
        MainScope().launch {
            // Needs a logged-in user. A null id throws inside the coroutine, and results keeps its
            // old value.
            val userId = AppUtils.userId!!

            // Without a keyword, load the user's whole query history
            results.value = if (keyword.value.isNullOrEmpty()) {
                dataSource.queryAllByUserId(userId)
            } else {
                // Only reached when the keyword is non-empty, so the assertion holds.
                dataSource.queryByKeyword(userId, keyword.value!!)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        loadHistory()
    }
}
