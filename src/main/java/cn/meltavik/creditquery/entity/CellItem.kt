/*
 * An immutable title and value pair, compared and copied by content.
 */
package cn.meltavik.creditquery.entity

data class CellItem(val title: String, val value: String)
