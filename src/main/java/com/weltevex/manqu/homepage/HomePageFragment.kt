/*
 * Builds the home screen as one RecyclerView that four tabs share, swapping its layout manager and
 * adapter when a tab is chosen: recommend and anime use a three-column grid fed by animeList,
 * while ranking and category use a linear list. onViewCreated runs initView, which creates the
 * adapters, wires their click callbacks and the scroll listener, and then initData fills the
 * recommend tab. On the recommend tab only, scrolling to the bottom appends a shuffled copy of
 * animeList after a 300 ms delay, tracked by loadedDataSets and two indexes that are reset
 * whenever that tab is chosen again. Anime clicks open AnimeDetailActivity, first through a reward
 * ad when SerialConfig.adFlag is 1.
 */
package com.weltevex.manqu.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltevex.manqu.R
import com.weltevex.manqu.SerialConfig
import com.weltevex.manqu.ad.AdUtil
import com.weltevex.manqu.base.EngineFragment
import com.weltevex.manqu.databinding.FragmentHomepageBinding
import com.weltevex.manqu.homepage.adapter.AnimeAdapter
import com.weltevex.manqu.homepage.adapter.CategoryAdapter
import com.weltevex.manqu.homepage.adapter.RankingAdapter
import com.weltevex.manqu.homepage.adapter.SubCategoryAdapter
import com.weltevex.manqu.homepage.bean.AnimeBean
import com.weltevex.manqu.homepage.bean.RankingAnimeBean
import com.weltevex.manqu.homepage.bean.SubCategoryBean
import com.weltevex.manqu.homepage.decoration.GridSpacingItemDecoration
import com.weltevex.manqu.homepage.layout.AnimeGridLayoutManager
import com.weltevex.manqu.utils.DensityUtil

/**
 * Extends EngineFragment with the fragment_homepage layout and its generated binding, through
 * which binding.recyclerView and the four tab views are read.
 */
class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {
    // Tab相关成员变量
    private lateinit var tabList: List<TextView>
    /**
     * Index of the selected tab in tabList order: 0 recommend, 1 ranking, 2 category, 3 anime. It
     * starts at 0 to match the recommend content that initData loads, and it gates both the scroll
     * listener and the delayed work in loadMoreData.
     */
    private var currentTab = 0

    // 适配器
    private lateinit var animeAdapter: AnimeAdapter
    private lateinit var rankingAdapter: RankingAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var subCategoryAdapter: SubCategoryAdapter
    /**
     * One grid manager instance is kept and reattached by loadRecommendData and loadAnimeData,
     * while the linear tabs create a new LinearLayoutManager on each visit.
     */
    private lateinit var layoutManager: AnimeGridLayoutManager
    // 数据源
    private val dataList: MutableList<Any> = mutableListOf()
    /**
     * Added as element 0 of dataList on the recommend tab only, so the grid's first position there
     * holds a String rather than an AnimeBean.
     */
    private val bannerImageUrl = "https://img.example/042/74251752135307_eebb9ad12a44dfb441.png"

    // 模拟动漫数据
    private val animeList: List<AnimeBean> = listOf(
        AnimeBean(1, "海贼王", "https://img.example/042/81321752135170_baed3fe9effa28d67d.png", 0, "传说中，海贼王哥尔·D·罗杰在临死前将自己一生的财宝全部隐藏在伟大航路，引起了全世界的海贼争夺。少年蒙奇·D·路飞为了实现与因救他而断臂的四星红发香克斯的约定而出海，在旅途中不断寻找志同道合的伙伴，开始了以成为海贼王为目标的伟大冒险。", listOf("冒险", "热血", "战斗"), "1999年", "1000+", 9.8f, 98500),
        AnimeBean(2, "火影忍者", "https://img.example/042/25431752135170_f816a54a74ab49edf6.png", 1, "故事从主人公漩涡鸣人的孤儿生活开始，他的父母为了保护村子，将攻击村子的九尾妖狐封印在了他体内，鸣人因此受尽了村人的冷落。无论遇到什么困难，鸣人都不放弃自己的梦想，努力成为忍者，并争取成为火影的资格。", listOf("热血", "忍者", "战斗"), "2002年", "720", 9.5f, 95400),
        AnimeBean(3, "名侦探柯南", "https://img.example/042/96331752135170_865e8d8640dce6d880.png", 0, "高中生侦探工藤新一在调查黑暗组织时被灌下药物，身体变回小学生模样。他隐瞒身份，化名江户川柯南寄住在小兰家中，并利用其父侦探毛利小五郎的身份继续调查案件，同时寻找黑暗组织的线索，希望能够恢复原来的样子。", listOf("推理", "悬疑", "侦探"), "1996年", "1000+", 9.3f, 85300),
        AnimeBean(4, "龙珠", "https://img.example/042/89971752135170_5490609b88e38a982c.png", 1, "主人公孙悟空从小跟随爷爷孙悟饭生活在深山中，一次偶然的机会，他结识了来寻找龙珠的布尔玛，并开始了寻找龙珠的冒险之旅。在旅途中，悟空结识了许多朋友，也经历了无数战斗，不断变强，保卫地球和宇宙的和平。", listOf("热血", "格斗", "冒险"), "1986年", "153", 9.0f, 75800),
        AnimeBean(5, "哆啦A梦", "https://img.example/042/17771752135170_dbbb60e9d6fd1279ad.png", 1, "来自22世纪的机器猫哆啦A梦被派回到过去，帮助生活中不如意的野比大雄解决各种困难。哆啦A梦拥有各种神奇的道具，这些道具往往会引发一系列有趣的故事。", listOf("科幻", "搞笑", "日常"), "1979年", "1000+", 8.8f, 65400),
        AnimeBean(6, "我转的美利莎", "https://img.example/042/20511752135170_e4fce7b2f2d1f3a0b6.png", 0, "故事讲述了一个普通的高中生意外转生到异世界，成为了一名叫美利莎的少女。她必须适应新的身份和环境，同时利用前世的知识在这个充满魔法和危险的世界中生存下去。", listOf("异世界", "转生", "奇幻"), "2023年", "12", 8.7f, 38900),
        AnimeBean(7, "我推的孩子", "https://img.example/042/16441752135170_b776db2ce4dc3b4f55.png", 0, "故事讲述了一位知名偶像歌手意外去世后转生成为自己曾经的粉丝的孩子。他在新的人生中，利用前世的记忆和才能，努力成为一名优秀的偶像，同时也揭开了自己死亡的真相。", listOf("音乐", "偶像", "转生"), "2023年", "11", 9.7f, 87600),
        AnimeBean(8, "孤独摇滚！", "https://img.example/042/85491752135170_dc56a60881e04b0bd4.png", 0, "故事讲述了社交恐惧症少女后藤独，因为喜欢吉他而加入了乐队\"结束乐队\"，与其他三名性格各异的女高中生一起组建乐队，克服各种困难，追求音乐梦想的青春故事。", listOf("音乐", "校园", "治愈"), "2022年", "12", 9.6f, 76300),
        AnimeBean(9, "更衣人偶坠入爱河", "https://img.example/042/86211752135170_11d08c0bebf89a59aa.png", 0, "高中生五条新菜是个喜欢制作人偶服装的男生，某天他遇到了对制作人偶服装同样充满热情的女生喜多川海梦。两人因共同的爱好走到一起，在制作服装的过程中，他们的关系也逐渐升温。", listOf("恋爱", "校园", "日常"), "2022年", "12", 9.1f, 47600),
        AnimeBean(10, "时光代理人", "https://img.example/042/23891752135170_fefc7f064a78214918.png", 0, "在未来世界，时间旅行技术已经成熟，但被严格管控。故事讲述了时间管理局的特工们，如何阻止非法时间旅行者改变历史，维护时间线的稳定，同时也揭示了各种时间悖论和人性的挣扎。", listOf("科幻", "悬疑", "冒险"), "2021年", "12", 8.6f, 35700),
        AnimeBean(11, "天官赐福", "https://img.example/042/88931752135307_14b3b0c83344690f01.png", 0, "曾是天界风光无限的天官花怜，因为一场大祸被贬下凡间，沦为一个被世人唾弃的重点监控对象。他在凡间游历时，结识了神秘的\"鬼王\"谢怜，两人一同解决各种奇案，也揭开了八百年前一段尘封的往事。", listOf("奇幻", "古风", "冒险"), "2020年", "12", 9.4f, 68200),
        AnimeBean(12, "凡人修仙传", "https://img.example/042/15031752135307_be2b226f8386d756fc.png", 0, "讲述了一个普通少年韩立，偶然获得上古修士传承，从此踏上修仙之路，在这个充满危机与机遇的世界中，历经千辛万苦，最终成为强大修士的故事。", listOf("仙侠", "玄幻", "冒险"), "2020年", "12", 8.5f, 32600),
        AnimeBean(13, "萝小鸡赘婿", "https://img.example/042/35811752135307_02d227b66bc2db2990.png", 0, "现代商业奇才萧小鸡意外穿越到古代，成为一个没落家族的赘婿。他凭借现代商业知识和智慧，帮助岳家走向繁荣，同时也在这个充满权谋的世界中保护自己和家人。", listOf("古风", "穿越", "权谋"), "2021年", "36", 8.4f, 28900),
        AnimeBean(14, "工作细胞", "https://img.example/042/84341752135307_cea2108183036d68ce.png", 1, "以拟人化的方式展现人体内各种细胞的工作方式。红血球、白血球、血小板等细胞都有着自己的性格和职责，他们共同维护着人体的健康，抵抗着病毒和细菌的入侵。", listOf("科普", "搞笑", "日常"), "2018年", "13", 8.9f, 42500),
        AnimeBean(15, "夏目友人帐", "https://img.example/042/44841752135307_10325cef6798bf78a3.png", 0, "夏目贵志能看到其他人看不见的妖怪，他继承了祖母的\"友人帐\"，一本记录着被祖母打败的妖怪名字的契约书。在猫咪老师的陪伴下，夏目决定将友人帐中的名字一一归还给妖怪们，在这个过程中，他结交了许多朋友，也逐渐理解了人与妖怪之间的羁绊。", listOf("奇幻", "治愈", "温情"), "2008年", "74", 9.2f, 58700)
    )
    // 模拟排行榜数据
    private val rankingList: List<RankingAnimeBean> = listOf(
        RankingAnimeBean(1, "海贼王", "https://img.example/042/81321752135170_baed3fe9effa28d67d.png", 0, 9.8f, 98500, "传说中，海贼王哥尔·D·罗杰在临死前将自己一生的财宝全部隐藏在伟大航路，引起了全世界的海贼争夺。少年蒙奇·D·路飞为了实现与因救他而断臂的四星红发香克斯的约定而出海，在旅途中不断寻找志同道合的伙伴，开始了以成为海贼王为目标的伟大冒险。", listOf("冒险", "热血", "战斗"), "1999年", "1000+", 1),
        RankingAnimeBean(7, "我推的孩子", "https://img.example/042/16441752135170_b776db2ce4dc3b4f55.png", 0, 9.7f, 87600, "故事讲述了一位知名偶像歌手意外去世后转生成为自己曾经的粉丝的孩子。他在新的人生中，利用前世的记忆和才能，努力成为一名优秀的偶像，同时也揭开了自己死亡的真相。", listOf("音乐", "偶像", "转生"), "2023年", "11", 2),
        RankingAnimeBean(8, "孤独摇滚！", "https://img.example/042/85491752135170_dc56a60881e04b0bd4.png", 0, 9.6f, 76300, "故事讲述了社交恐惧症少女后藤独，因为喜欢吉他而加入了乐队\"结束乐队\"，与其他三名性格各异的女高中生一起组建乐队，克服各种困难，追求音乐梦想的青春故事。", listOf("音乐", "校园", "治愈"), "2022年", "12", 3),
        RankingAnimeBean(2, "火影忍者", "https://img.example/042/25431752135170_f816a54a74ab49edf6.png", 1, 9.5f, 95400, "故事从主人公漩涡鸣人的孤儿生活开始，他的父母为了保护村子，将攻击村子的九尾妖狐封印在了他体内，鸣人因此受尽了村人的冷落。无论遇到什么困难，鸣人都不放弃自己的梦想，努力成为忍者，并争取成为火影的资格。", listOf("热血", "忍者", "战斗"), "2002年", "720", 4),
        RankingAnimeBean(11, "天官赐福", "https://img.example/042/88931752135307_14b3b0c83344690f01.png", 0, 9.4f, 68200, "曾是天界风光无限的天官花怜，因为一场大祸被贬下凡间，沦为一个被世人唾弃的重点监控对象。他在凡间游历时，结识了神秘的\"鬼王\"谢怜，两人一同解决各种奇案，也揭开了八百年前一段尘封的往事。", listOf("奇幻", "古风", "冒险"), "2020年", "12", 5),
    )
    // 模拟子分类数据
    private val subCategoryList: List<SubCategoryBean> = listOf(
        SubCategoryBean(1, "热血动漫", "充满热血与激情的动漫作品", 1, listOf<AnimeBean>(animeList[0], animeList[1], animeList[3]), "", "#F87171", 35,true ,1),
        SubCategoryBean(2, "恋爱动漫", "甜蜜温馨的恋爱故事", 6, listOf<AnimeBean>(animeList[8], animeList[5], animeList[6]), "", "#818CF8", 30,true ,2),
        SubCategoryBean(3, "治愈系动漫", "温暖人心的治愈系作品", 9, listOf<AnimeBean>(animeList[14], animeList[7], animeList[4]), "", "#F472B6", 20,false ,3)
    )

    // 分页加载相关变量
    private var isLoading = false
    /**
     * Position in loadedDataSets of the batch shown last; 0 is the batch placed by
     * loadRecommendData.
     */
    private var currentDataSetIndex = 0
    /**
     * Recommend-feed batches in display order: index 0 is a copy of animeList, and later entries
     * are shuffled copies made by loadMoreData.
     */
    private val loadedDataSets: MutableList<List<AnimeBean>> = mutableListOf()
    /**
     * Highest index present in loadedDataSets, set to its size minus one whenever loadMoreData
     * adds a batch.
     */
    private var maxDataSetIndex = 0

    private var showBanner = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, because loadRecommendData uses layoutManager and
        // animeAdapter, which are lateinit and assigned only inside initView.
        initView()
        initData()
    }

    override fun initView() {
        // 基础设置
        initTab()
        val spacing = DensityUtil.dip2px(requireContext(), 8f)
        layoutManager = AnimeGridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = layoutManager
        // The decoration is added once here and stays attached while the adapter and layout
        // manager change between tabs; its first argument 3 matches the grid's span count.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, true))
        setupAdapters()
        // Attached here so the recommend grid is the list's content before initData fills it.
        binding.recyclerView.adapter = animeAdapter
        animeAdapter.onItemClickListener = { _, anime ->
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        // 处理点击事件，例如打开动漫详情页面
                        AnimeDetailActivity.start(requireContext(), anime)
                    }

                    override fun onFailure() {
                        AnimeDetailActivity.start(requireContext(), anime)
                    }
                })
            } else {
                AnimeDetailActivity.start(requireContext(), anime)
            }
        }
        animeAdapter.onBannerClickListener = { _, _ ->
            // Banner点击暂不处理
        }
        // Copies the ranking fields into an AnimeBean by position, in the order AnimeBean's
        // constructor takes them (id, title, image, status, description, tags, year, episodes,
        // rating, popularity). RankingAnimeBean stores these in a different order, and its final
        // value (1 to 5 in rankingList) is not carried over.
        rankingAdapter.onItemClickListener = { _, item ->
            val anime = AnimeBean(
                item.id,
                item.title,
                item.imageUrl,
                item.status,
                item.description,
                item.tags,
                item.year,
                item.episodes,
                item.rating,
                item.popularity
            )
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        // 处理排行榜动漫点击事件
                        AnimeDetailActivity.start(requireContext(), anime)
                    }

                    override fun onFailure() {
                        AnimeDetailActivity.start(requireContext(), anime)
                    }
                })
            } else {
                AnimeDetailActivity.start(requireContext(), anime)
            }
        }
        categoryAdapter.onItemClickListener = { _, _ ->
            // 类目项点击暂不处理
        }
        // Sub-category rows report an AnimeBean directly, so no conversion is needed here; the ad
        // handling matches the other two listeners.
        subCategoryAdapter.onAnimeClickListener = { _, anime ->
            // 处理动漫点击事件
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        // 打开动漫详情页面
                        AnimeDetailActivity.start(requireContext(), anime)
                    }

                    override fun onFailure() {
                        AnimeDetailActivity.start(requireContext(), anime)
                    }
                })
            } else {
                AnimeDetailActivity.start(requireContext(), anime)
            }
        }

        // 滚动监听加载更多
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 只在推荐tab页面检查是否到达底部
                if (currentTab == 0 && !isLoading) {
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // Requiring dy > 0 keeps layout passes, which report dy as 0, from triggering
                    // a load.
                    if (!recyclerView.canScrollVertically(1) && dy > 0) {
                        loadMoreData()
                    }
                }
            }
        })
        switchTab(0)
    }

    override fun initData() {
        // Shows the banner plus the 15 items of animeList, 16 positions in all, and seeds
        // loadedDataSets with batch 0.
        loadRecommendData()
    }

    /**
     * The list order sets each tab's index, which switchTab maps to a loader, so reordering
     * tabList changes which content a tab shows.
     */
    private fun initTab() {
        // 初始化tab列表
        tabList = listOf(
            binding.tabRecommend,
            binding.tabRanking,
            binding.tabCategory,
            binding.tabAnime
        )
        // 设置tab点击事件
        tabList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                switchTab(index)
            }
        }
    }

    private fun switchTab(tabIndex: Int) {
        // Tapping the selected tab again does nothing, so its list and scroll position are kept.
        if (currentTab == tabIndex) return
        // 更新tab选中状态
        tabList.forEachIndexed { index, textView ->
            if (index == tabIndex) {
                textView.setTextColor(Color.parseColor("#8B5CF6")) // 选中颜色
            } else {
                textView.setTextColor(Color.BLACK) // 未选中颜色
            }
        }
        // Updated before the loader runs so the scroll listener and any pending loadMoreData
        // callback see the new tab.
        currentTab = tabIndex

        showBanner = tabIndex == 0

        // 如果是回到推荐页面，重置数据集状态
        if (tabIndex == 0) {
            // Must come before loadRecommendData below, which seeds batch 0 only when
            // loadedDataSets is empty, so the feed restarts from a single copy of animeList.
            loadedDataSets.clear()
            currentDataSetIndex = 0
            maxDataSetIndex = 0
        }

        // 根据不同tab切换内容和布局管理器
        when (tabIndex) {
            0 -> loadRecommendData()  // 🔥推荐：网格 + Banner
            // The filter callback is replaced on each visit. With rankingList, "ongoing" keeps
            // status 0 (ids 1, 7, 8, 11), "finished" keeps id 2, "hot" orders by popularity as ids
            // 1, 2, 7, 8, 11, and "new" orders by id as 11, 8, 7, 2, 1; any other string leaves
            // the list unchanged.
            1 -> loadRankingData()    // 📊排行榜：线性布局 + 动漫列表
            // The three sub-categories pick entries from animeList by index, up to index 14, so
            // animeList must be declared before subCategoryList and keep at least 15 items.
            2 -> loadCategoryData()   // 📂类目：线性布局 + 分类展示
            // Same grid and adapter as recommend but without the banner, and it never loads more
            // because the scroll listener acts only on tab 0.
            3 -> loadAnimeData()      // 🎯动漫：网格 + 动漫列表
        }

        // 重置滚动位置
        binding.recyclerView.scrollToPosition(0)
    }

    // 🔥推荐页面：网格 + Banner
    private fun loadRecommendData() {
        // 切换布局管理器为网格布局
        binding.recyclerView.layoutManager = layoutManager

        // 切换适配器
        binding.recyclerView.adapter = animeAdapter

        // 清空现有数据
        dataList.clear()

        // 设置数据 - 推荐页面显示Banner
        dataList.add(bannerImageUrl)
        // Positions 1 to 15 hold animeList after the banner at 0.
        dataList.addAll(animeList)

        // 重新初始化数据集
        if (loadedDataSets.isEmpty()) {
            // A copy stored as batch 0, so batches that loadMoreData adds are counted after the
            // items already on screen.
            loadedDataSets.add(animeList.toMutableList())
            maxDataSetIndex = 0
        }

        // 动漫适配器数据更新
        animeAdapter.setData(dataList)
    }

    // 📊排行榜页面：线性布局 + 动漫列表
    private fun loadRankingData() {
        // 切换布局管理器为线性布局
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 切换适配器
        binding.recyclerView.adapter = rankingAdapter
        // 设置排行榜数据
        rankingAdapter.setData(rankingList)
        // 设置筛选功能
        rankingAdapter.onFilterClickListener = { filterType ->
            // 根据筛选条件更新数据
            when (filterType) {
                "all" -> rankingAdapter.setData(rankingList)
                "ongoing" -> rankingAdapter.setData(rankingList.filter { it.status == 0 })
                "finished" -> rankingAdapter.setData(rankingList.filter { it.status == 1 })
                "hot" -> rankingAdapter.setData(rankingList.sortedByDescending { it.popularity })
                "new" -> rankingAdapter.setData(rankingList.sortedByDescending { it.id })
            }
        }
    }

    // 📂类目页面：线性布局 + 分类展示
    private fun loadCategoryData() {
        // 切换布局管理器为线性布局
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 切换适配器
        binding.recyclerView.adapter = subCategoryAdapter
         // 设置类目数据
        subCategoryAdapter.setData(subCategoryList)
    }

    // 🎯动漫页面：网格 + 动漫列表
    private fun loadAnimeData() {
        // 切换布局管理器为网格布局
        binding.recyclerView.layoutManager = layoutManager

        // 切换适配器
        binding.recyclerView.adapter = animeAdapter

        // 清空现有数据
        dataList.clear()

        // 设置数据 - 动漫页面不显示Banner
        dataList.addAll(animeList)

        // 动漫适配器数据更新
        animeAdapter.setData(dataList)
    }

    /**
     * Starting from the state left by loadRecommendData (one batch, index 0), the first call moves
     * the index to 1, finds 1 > 0, stores a shuffled copy as batch 1, sets maxDataSetIndex to 1
     * and hands those 15 items to addData after the existing 16 positions.
     */
    private fun loadMoreData() {
        // Repeats the listener's checks, so a call made while a load is pending or on another tab
        // returns at once.
        if (currentTab != 0 || isLoading) return

        // Set before posting, so scroll events during the 300 ms wait cannot schedule a second
        // load.
        isLoading = true
        // View.postDelayed runs the block on the main thread, so the adapter and the state fields
        // are changed on the same thread as the scroll callbacks.
        binding.recyclerView.postDelayed({
            // Another tab may have been opened during the wait; its list gets no recommend batch.
            if (currentTab != 0) {
                // Clearing the flag here lets scrolling start a new load after the user returns to
                // recommend.
                isLoading = false
                return@postDelayed
            }
            // 移动到下一个数据集
            currentDataSetIndex++

            // 如果下一个数据集还不存在，创建一个新的
            if (currentDataSetIndex > maxDataSetIndex) {
                // toMutableList makes a new list, so the shuffle does not reorder animeList, which
                // the other tabs and later batches read.
                val newData = animeList.toMutableList()

                // 简单打乱顺序作为新数据集
                newData.shuffle()

                loadedDataSets.add(newData)
                // Keeps maxDataSetIndex equal to the last index of loadedDataSets after the
                // append.
                maxDataSetIndex = loadedDataSets.size - 1
            }

            // 获取当前数据集，加载更多数据（无Banner）
            val currentDataSet = loadedDataSets[currentDataSetIndex]
            // The false argument marks the batch as having no banner, unlike the setData list,
            // whose position 0 is the banner.
            animeAdapter.addData(currentDataSet, false)

            // Reset only after the batch is handed to the adapter, so the next bottom-reach loads
            // the following batch.
            isLoading = false
        }, 300)
    }

    /**
     * All four adapters must be created before initView registers their click listeners below, so
     * this call comes before any listener is assigned.
     */
    private fun setupAdapters() {
        // 初始化适配器
        animeAdapter = AnimeAdapter()
        rankingAdapter = RankingAdapter()
        categoryAdapter = CategoryAdapter()
        subCategoryAdapter = SubCategoryAdapter()
    }
}
