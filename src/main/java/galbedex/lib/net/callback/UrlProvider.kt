/*
 * Supplies a URL as a string from one no-argument method.
 */
package galbedex.lib.net.callback

interface UrlProvider {
    fun getUrl(): String
}
