/*
 * One purchasable item from the goods/list response; prices stay as text, and isChecked starts
 * false unless the JSON sets it.
 */
package galbedex.lib.entity

class AppGoods {
    var id: Int? = null

    /**
     * 0：会员，2：单次查询
     */
    var type: Int? = null
    var name: String? = null
    var nowPrice: String? = null
    var originPrice: String? = null
    var isChecked: Boolean = false
}
