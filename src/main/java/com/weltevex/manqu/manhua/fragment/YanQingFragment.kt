package com.weltevex.manqu.manhua.fragment

/** 言情 */
class YanQingFragment : GenreFragment("言情")
