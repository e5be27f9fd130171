package com.weltevex.manqu.manhua

/**
 * 漫画章节，由服务器章节列表经 Gson 解析
 */
data class BookBean(val id: String = "", val number: String = "", val pages: Int = 0)
