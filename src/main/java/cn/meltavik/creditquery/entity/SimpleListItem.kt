/*
 * Holds a required label with an optional title and value, and compares by identity.
 */
package cn.meltavik.creditquery.entity

class SimpleListItem(
    val title: String?,
    val label: String,
    val value: String?
)
