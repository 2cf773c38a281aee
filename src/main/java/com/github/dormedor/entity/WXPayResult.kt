package com.github.dormedor.entity

/**
 * WeChat's pay result, posted on EventBus by WXPayEntryActivity. -2: cancelled by the user.
 */
class WXPayResult(val code: Int)
