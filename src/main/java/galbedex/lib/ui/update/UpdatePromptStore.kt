/*
 * Keeps per-version update prompt state in MMKV under keys that end in the version number: a time
 * before which no prompt is shown, and an ignore flag.
 */
package galbedex.lib.ui.update

import galbedex.lib.MKMP

object UpdatePromptStore {

    fun shouldPrompt(version: Int): Boolean {
        // A missing time decodes to 0, so a version with no stored time is prompted unless it is
        // ignored.
        return System.currentTimeMillis() > getPromptTime(version) && !isIgnoredVersion(version)
    }

    fun getPromptTime(version: Int): Long {
        return MKMP.instance.getMMKV().decodeLong("app_update_prompt_time_$version")
    }

    fun isIgnoredVersion(version: Int): Boolean {
        return MKMP.instance.getMMKV().decodeBool("app_update_ignore_version_$version")
    }

    fun ignoreVersion(version: Int) {
        MKMP.instance.getMMKV().encode("app_update_ignore_version_$version", true)
    }

    fun setPromptTime(version: Int, time: Long) {
        MKMP.instance.getMMKV().encode("app_update_prompt_time_$version", time)
    }
}
