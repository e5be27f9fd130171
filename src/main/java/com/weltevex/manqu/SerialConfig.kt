/*
 * Mutable settings shared across the whole process through a Kotlin object singleton.
 */
package com.weltevex.manqu

/**
 * 全局配置
 */
object SerialConfig {
    // 解锁前需观看的激励广告数
    var adNum = 3

    // 为1时首页点击动漫先请求激励广告
    var adFlag = 0

    var tokenExpired = false
}
