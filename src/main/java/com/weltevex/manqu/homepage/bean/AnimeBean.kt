/*
 * Holds one anime or comic entry for the home page. toBookItemBean converts it to a BookItemBean,
 * returning the stored originalComic whenever one is set instead of building a new one.
 */
package com.weltevex.manqu.homepage.bean

import com.weltevex.manqu.manhua.BookItemBean

data class AnimeBean(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val status: Int, // 0:连载中, 1:已完结
    val description: String = "",
    val tags: List<String> = emptyList(),
    val year: String = "",
    val episodes: String = "",
    val rating: Float = 0f,
    val popularity: Int = 0,
    val isComic: Boolean = false,
    val originalComic: BookItemBean? = null
) {
    /**
     * Any status other than 1, including 0, gets the ongoing label.
     */
    fun toBookItemBean(): BookItemBean {
        // The title fills both of the first two text fields
        return originalComic ?: BookItemBean(
            id.toString(),
            title,
            title,
            description,
            imageUrl,
            uploadTime = if (status == 1) "完结" else "连载中",
        )
    }
}
