/*
 * Holds the screen's loading flag as LiveData, which starts false until the activity sets it.
 */
package cn.meltavik.creditquery.ui.person.result

import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel

class PersonalQueryResultViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()

    init {
        loading.value = false
    }
}
