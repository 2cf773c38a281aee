/*
 * Builds the immutable-looking ad configuration through a chained Builder. The add methods skip
 * values already present, while addShowCtrl overwrites by ad type. For the default "GroMore"
 * request type, build requires setGroMoreApp and moves the collected ADN and code entries into
 * that media object.
 */
package org.nordaren.easyads.bean

import java.util.HashMap
import org.nordaren.easyads.gm.GroMoreMedia

class EasyAdsData private constructor(
    val requestType: String,
    val showCtrl: Map<String, ShowCtrl>,
    val media: GroMoreMedia?,
    val normalAdAppList: List<NormalAdApp>
) {

    class Builder {
        private var requestType: String = "GroMore"
        private val showCtrl = HashMap<String, ShowCtrl>()

        private val groMoreAdnList = arrayListOf<GroMoreADN>()
        private val groMoreCodeList = arrayListOf<GroMoreCode>()
        private var groMoreMedia: GroMoreMedia? = null

        private val normalAdAppList: MutableList<NormalAdApp> = arrayListOf()

        fun setRequestType(requestType: String): Builder {
            this.requestType = requestType
            return this
        }

        fun setGroMoreApp(appId: String, isTestMode: Boolean): Builder {
            this.groMoreMedia = GroMoreMedia(appId, isTestMode)
            return this
        }

        fun addGroMoreADN(adn: GroMoreADN): Builder {
            // contains uses equals, so an equal ADN added twice is stored once.
            if (!this.groMoreAdnList.contains(adn)) {
                this.groMoreAdnList.add(adn)
            }
            return this
        }

        fun addGroMoreCode(code: GroMoreCode): Builder {
            if (!this.groMoreCodeList.contains(code)) {
                this.groMoreCodeList.add(code)
            }
            return this
        }

        fun addNormalAdApp(app: NormalAdApp): Builder {
            if (!normalAdAppList.contains(app)) {
                this.normalAdAppList.add(app)
            }
            return this
        }

        fun addShowCtrl(adType: String, interval: Int, dailyMax: Int): Builder {
            // A second call with the same adType replaces the earlier ShowCtrl.
            this.showCtrl[adType] = ShowCtrl(interval, dailyMax)
            return this
        }

        @Throws(RuntimeException::class)
        fun build(): EasyAdsData {
            if (requestType == "GroMore") {
                // The elvis throws when the safe-call chain yields null, as it does if
                // setGroMoreApp was never called.
                this.groMoreMedia?.adnList?.addAll(groMoreAdnList) ?: throw RuntimeException("未设置GroMore应用信息")
                // For any other request type both steps are skipped, so added ADN and code entries
                // are dropped.
                this.groMoreMedia?.codeList?.addAll(groMoreCodeList)

            }
            // The maps and list are passed as they are, so later Builder calls also change this
            // built object.
            return EasyAdsData(requestType, showCtrl, groMoreMedia, normalAdAppList)
        }
    }
}
