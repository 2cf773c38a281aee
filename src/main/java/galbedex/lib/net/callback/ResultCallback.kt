/*
 * Reports one boolean outcome; checkTokenExpires passes false on any error.
 */
package galbedex.lib.net.callback

interface ResultCallback {
    fun onResult(r: Boolean)
}
