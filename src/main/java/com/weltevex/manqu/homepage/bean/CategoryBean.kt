/*
 * Describes one category. Only id and name are required, and every other field has a default.
 */
package com.weltevex.manqu.homepage.bean

data class CategoryBean(
    val id: Int,
    val name: String,
    val iconUrl: String = "",
    val count: Int = 0,
    val backgroundColor: String = "#8B5CF6", // 紫色系
    val description: String = "",
    val parentId: Int = 0,
    val isHot: Boolean = false,
    val sortOrder: Int = 0
)
