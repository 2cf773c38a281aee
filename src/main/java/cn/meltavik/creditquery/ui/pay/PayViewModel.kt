/*
 * Turns on only the Alipay switch of those the base payment view model asks for, with debug mode
 * off.
 */
package cn.meltavik.creditquery.ui.pay

import com.github.dormedor.pay.AbstractPayViewModel

class PayViewModel : AbstractPayViewModel() {


    override fun isWxPayEnabled() = false

    override fun isAlipayEnabled() = true

    override fun isDebugMode() = false

    override fun isQqPayEnabled() = false
}
