/*
 * Pairs an action name with an optional payload that can be replaced later.
 */
package cn.meltavik.creditquery.entity

data class EventBean(val action: String, var data: Any? = null)
