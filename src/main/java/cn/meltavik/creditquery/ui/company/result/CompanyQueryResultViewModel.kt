/*
 * Keeps the parsed company details in LiveData for the result screen's data-bound layout to read.
 */
package cn.meltavik.creditquery.ui.company.result

import androidx.lifecycle.MutableLiveData

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.ui.BaseViewModel

class CompanyQueryResultViewModel : BaseViewModel() {
    val info = MutableLiveData<CompanyFullInfo>()
}
