// Stand-in for the maker's user library (com.github.user, not served): the SMS template of a MobTech
// app key. No template is set up for any key, so codes go out in the service's default text.
package com.github.user.login

object SmsTemplate {
    private val templates = emptyMap<String, String>()

    fun getTemplateCode(appKey: String?): String? = templates[appKey]
}
