package com.weltevex.manqu.homepage.bean

/**
 * 排行动漫数据类
 */
data class RankingAnimeBean(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val status: Int,
    val rating: Float,
    val popularity: Int,
    val description: String = "",
    val tags: List<String> = emptyList(),
    val year: String = "",
    val episodes: String = "",
    val rank: Int = 0
)
