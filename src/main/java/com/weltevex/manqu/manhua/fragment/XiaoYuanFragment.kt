package com.weltevex.manqu.manhua.fragment

/** 校园 */
class XiaoYuanFragment : GenreFragment("校园")
