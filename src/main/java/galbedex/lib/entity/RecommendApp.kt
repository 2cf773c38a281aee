/*
 * One entry of RecommendAppConfig.apps, with an image, package name, markets text and detail link.
 */
package galbedex.lib.entity

class RecommendApp {
    var imageUrl: String? = null
    var packageName: String? = null
    var markets: String? = null
    var detailUrl: String? = null
}
