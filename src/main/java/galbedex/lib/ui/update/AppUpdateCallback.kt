/*
 * Lets update handling either quit the app or continue into it.
 */
package galbedex.lib.ui.update

interface AppUpdateCallback {
    /**
     * 退出App
     */
    fun callExitApp()

    /**
     * 继续进入App
     */
    fun callNavigate()
}
