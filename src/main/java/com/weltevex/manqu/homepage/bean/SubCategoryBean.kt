package com.weltevex.manqu.homepage.bean

/**
 * 子分类数据类
 */
data class SubCategoryBean(
    val id: Int,
    val name: String,
    val description: String,
    val parentCategoryId: Int,
    val animeList: List<AnimeBean>,
    val iconUrl: String = "",
    val backgroundColor: String = "#8B5CF6",
    val count: Int = 0,
    val isHot: Boolean = false,
    val sortOrder: Int = 0
)
