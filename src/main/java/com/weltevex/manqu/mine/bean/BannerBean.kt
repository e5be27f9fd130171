/*
 * Holds one banner's image location; the tests store an absolute file path here.
 */
package com.weltevex.manqu.mine.bean

data class BannerBean(val imgUrl: String)
