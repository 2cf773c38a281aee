/*
 * Turns the recommend-app config held by AppUtils.appInfo into LiveData for a view.
 * loadRecommendApps reads the config and passes it to applyConfig, which either posts emptyEvent
 * or fills visible, single, loopDuration and ratio, then singleApp or appList. The closeable and
 * clickable vars are set in the same pass.
 */
package galbedex.lib.ui.recommendapp

import androidx.lifecycle.MutableLiveData
import kotlin.text.Regex
import galbedex.lib.entity.Event
import galbedex.lib.entity.RecommendApp
import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RecommendAppViewModel : BaseViewModel() {

    val visible = MutableLiveData<Boolean>().apply { value = false }
    val single: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val singleApp = MutableLiveData<RecommendApp>()
    val appList = MutableLiveData<Event<List<RecommendApp>>>()
    val ratio = MutableLiveData<Event<String>>()
    val loopDuration = MutableLiveData<Event<Int>>()
    val emptyEvent = MutableLiveData<Event<Unit>>()

    var closeable: Boolean = false
    var clickable: Boolean = true

    fun loadRecommendApps() {
        val appInfo = AppUtils.appInfo
        if (appInfo == null || appInfo.recommendAppConfig == null) {
            emptyEvent.value = Event(Unit)
            return
        }
        applyConfig(appInfo.recommendAppConfig!!)
    }

    fun applyConfig(data: RecommendAppConfig) {
        // A null display counts as off, so the view only shows when the config says true.
        if (data.display != true) {
            emptyEvent.value = Event(Unit)
            return
        }
        val validApps = ArrayList<RecommendApp>()
        // An app needs an image and either a market entry or a detail page
        data.apps?.forEach {
            if (it.imageUrl.isNullOrEmpty()) {
                return@forEach
            }
            // For example, an app with a package name but no markets still qualifies if it has a
            // detailUrl.
            val canOpen = (!it.packageName.isNullOrEmpty() && !it.markets.isNullOrEmpty()) ||
                !it.detailUrl.isNullOrEmpty()
            if (canOpen) {
                validApps.add(it)
            }
        }
        if (validApps.isEmpty()) {
            emptyEvent.value = Event(Unit)
            return
        }
        // These fields are set before visible turns true, so an observer reacting to visible
        // already reads the new values.
        clickable = data.clickable ?: true
        closeable = data.closeable ?: false
        visible.value = true
        single.value = data.single
        loopDuration.value = Event(data.loopDuration ?: 5000)

        val dim = data.dimensionRatio
        // matches needs the whole string to fit, so "16:9" passes while "16:9.5" or " 16:9" fall
        // back to 2:1.
        if (!dim.isNullOrEmpty() && dim.matches(Regex("""\d+:\d+"""))) {
            ratio.value = Event(dim)
        } else {
            ratio.value = Event("2:1")
        }

        if (data.single == true) {
            // validApps is non-empty here, so index 0 exists, and the other apps are dropped in
            // single mode.
            singleApp.value = validApps[0]
        } else {
            appList.value = Event(validApps)
        }
    }
}
