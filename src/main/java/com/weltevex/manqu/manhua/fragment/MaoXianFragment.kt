package com.weltevex.manqu.manhua.fragment

/** 冒险 */
class MaoXianFragment : GenreFragment("冒险")
