package com.weltevex.manqu.manhua

/**
 * 漫画（系列）条目；所有字段都有默认值，Gson 走无参构造
 */
data class BookItemBean(
    val id: String = "",
    val name: String = "",
    val title: String = "",
    val description: String = "",
    var coverUrl: String = "",
    val uploadTime: String = "",
    val status: String = "",
    val viewCount: Int = 0
)
