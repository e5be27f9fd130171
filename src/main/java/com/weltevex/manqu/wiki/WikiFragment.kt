/*
 * Runs a screen with two parts: a calendar card showing anime events for today's month and day,
 * and a playful "power test" that turns height, weight and a picked birthday into a score.
 * onViewCreated calls initView, which wires the listeners, hides the result card and loads two
 * banner images, and then initData, which fills the calendar card. The calendar field is shared
 * state: the date picker writes the chosen date into it, and calculatePower later reads it for the
 * birthday bonus and the age term. A finished test shows the formatted score and a character
 * comparison, then reveals the result card and scrolls to it.
 */
package com.weltevex.manqu.wiki

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.drake.tooltip.toast
import com.weltevex.manqu.R
import com.weltevex.manqu.base.EngineFragment
import com.weltevex.manqu.databinding.FragmentWikiBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.pow

/**
 * Fragment bound to fragment_wiki; the base class supplies the binding and declares initView and
 * initData.
 */
class WikiFragment : EngineFragment<FragmentWikiBinding>(R.layout.fragment_wiki) {

    /**
     * Starts at the moment the fragment is created. The picker only sets year, month and day, so
     * the hour of day stays from creation time and feeds the birthday seed.
     */
    private val calendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    /**
     * The header date uses dots and the birthday text uses slashes, so each needs its own
     * formatter.
     */
    private val birthdayFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    // 动漫角色战斗力数据（单位：战力值）
    private val animeCharacters = listOf(
        "野比大雄" to 5_000,
        "路飞" to 15_000,
        "孙悟空(龙珠初期)" to 20_000,
        "超级赛亚人" to 100_000,
        "一拳超人" to 500_000,
        "鸣人(六道)" to 1_000_000,
        "悟空(超蓝)" to 5_000_000,
        "比鲁斯" to 10_000_000,
        "超级撒亚人之神" to 20_000_000,
        "全王" to 100_000_000
    )

    // 日历历史事件数据
    private val animeHistory = mapOf(
        "0101" to listOf("《进击的巨人》艾伦·耶格尔的生日", "1999年《海贼王》动画首播"),
        "0214" to listOf("《鲁路修》C.C.的生日", "《火影忍者》日向雏田的生日"),
        "0301" to listOf("《名侦探柯南》工藤新一的生日", "1992年《美少女战士》动画首播"),
        "0315" to listOf("《火影忍者》天天的生日"),
        "0405" to listOf("《名侦探柯南》毛利兰的生日", "《火影忍者》漩涡鸣人的生日"),
        "0501" to listOf("《数码宝贝》太一的生日"),
        "0605" to listOf("《火影忍者》我爱罗的生日"),
        "0623" to listOf("《火影忍者》宇智波鼬的生日"),
        "0707" to listOf("《火影忍者》宇智波佐助的生日", "《七龙珠》孙悟空的生日"),
        "0815" to listOf("《数码宝贝》光子郎的生日"),
        "0910" to listOf("《海贼王》蒙奇·D·路飞的生日"),
        "1010" to listOf("《火影忍者》宇智波带土的生日"),
        "1115" to listOf("《火影忍者》奈良鹿丸的生日"),
        "1225" to listOf("《龙珠》特兰克斯的生日", "1997年《鲁路修》开始连载"),
        "1231" to listOf("《命运石之门》牧濑红莉栖的生日")
    )

    // 备用数据（当天没有事件时使用）
    private val backupAnimeHistory = listOf(
        "1963年《铁臂阿童木》首播，被誉为日本电视动画的开端",
        "1984年《风之谷》宫崎骏经典作品上映",
        "1988年《龙珠》动画开始连载",
        "1992年《美少女战士》动画首播",
        "1995年《新世纪福音战士》开始播出",
        "1996年《名侦探柯南》动画开始播出",
        "1997年《宝可梦》动画开始播出",
        "1998年《游戏王》动画开始播出",
        "1999年《海贼王》动画开始播出",
        "2002年《火影忍者》动画开始播出",
        "2004年《死亡笔记》漫画开始连载",
        "2006年《凉宫春日的忧郁》动画开始播出",
        "2009年《刀剑神域》小说开始连载",
        "2013年《进击的巨人》动画开始播出",
        "2016年《你的名字》上映，创下日本动画电影票房纪录"
    )

    /**
     * initView runs before initData, so listeners and the hidden result card are in place before
     * the calendar text is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Only sets up listeners and images here; no score is computed until the button is pressed.
     */
    override fun initView() {
        binding.apply {
            // 设置当前日期
            tvDate.text = dateFormat.format(Calendar.getInstance().time)

            // 初始化战力图UI
            hideTestResult()

            // 设置日历点击事件
            calendarLayout.setOnClickListener { showDatePicker() }

            // 设置开始测试按钮点击事件
            btnStartTest.setOnClickListener { calculatePower() }

            // 加载战力图背景图片
            loadBannerImage()

            // 加载历史日历商幅图
            loadAnimeBanner()
        }
    }

    /**
     * Content that depends on today's date is filled here.
     */
    override fun initData() {
        // 加载今日动漫事件数据
        loadTodayAnimeHistory()
    }

    private fun loadTodayAnimeHistory() {
        val today = Calendar.getInstance()
        val month = today.get(Calendar.MONTH) + 1
        val day = today.get(Calendar.DAY_OF_MONTH)
        // Zero-padded month then day, so 1 March becomes "0301", matching the keys in
        // animeHistory.
        val dateKey = String.format("%02d%02d", month, day)

        // 获取今天的事件，如果没有则随机选择备用数据
        val events = animeHistory[dateKey] ?: getRandomAnimeHistory()

        // A date with no entry falls back to one or two shuffled backup lines, so the card is
        // still filled.
        if (events.isNotEmpty()) {
            // 更新日历卡片内容
            try {
                // 这里使用findViewById直接查找视图
                val calendarHistoryTv = binding.root.findViewById<android.widget.TextView>(R.id.tv_anime_history)
                // The first event goes to the history view. Below, the second view gets the second
                // event, or fixed text when only one exists.
                calendarHistoryTv?.text = events.getOrNull(0) ?: ""

                val calendarEventTv = binding.root.findViewById<android.widget.TextView>(R.id.tv_anime_event)
                if (events.size > 1) {
                    calendarEventTv?.text = events[1]
                } else {
                    calendarEventTv?.text = "初音未来生日"
                }
            } catch (e: Exception) {
                // 忽略错误，确保应用不会崩溃
                e.printStackTrace()
            }
        }
    }

    private fun getRandomAnimeHistory(): List<String> {
        // nextInt(2) yields 0 or 1, so one or two backup lines are taken.
        val count = Random().nextInt(2) + 1 // 随机显示1-2条历史记录
        return backupAnimeHistory.shuffled().take(count)
    }

    private fun hideTestResult() {
        // 初始状态下隐藏结果区域
        val resultCard = binding.root.findViewById<androidx.cardview.widget.CardView>(R.id.result_card_view)
        // The result card stays hidden until a test succeeds, and showTestResult reveals it.
        resultCard?.visibility = View.GONE
    }

    private fun showTestResult() {
        val resultCard = binding.root.findViewById<androidx.cardview.widget.CardView>(R.id.result_card_view)
        resultCard?.visibility = View.VISIBLE

        // 自动滚动到结果区域
        binding.root.post {
            // 尝试找到滚动容器并滚动到底部
            val nestedScrollView = binding.root.findViewById<NestedScrollView>(R.id.scrollView)
            // Posting delays the scroll until after the next layout pass, so the newly visible
            // card's height counts when scrolling to the bottom.
            nestedScrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun showDatePicker() {
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // The picker's month is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                binding.tvBirthday.text = birthdayFormat.format(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun calculatePower() {
        val height = binding.etHeight.text.toString()
        val weight = binding.etWeight.text.toString()
        val birthday = binding.tvBirthday.text.toString()

        // A birthday text equal to "-/-/-" counts as missing, so the user must pick a date first.
        if (height.isEmpty() || weight.isEmpty() || birthday == "-/-/-") {
            toast("请填写完整信息")
            return
        }

        try {
            val h = height.toDouble()
            val w = weight.toDouble()
            // Height is in centimetres. For example, 170 cm and 65 kg give 65 / 1.7² ≈ 22.5, which
            // selects the normal 1.1 multiplier.
            val bmi = w / (h/100).pow(2.0)

            // 生日特殊战力计算
            val birthdayBonus = calculateBirthdayPower(calendar.time)

            // 基础战力计算
            var power = (h * 0.5 + w * 2) +
                    birthdayBonus +
                    (30 - calculateAge(calendar.time)) * 10 +
                    Random().nextInt(10000)

            // 根据BMI调整
            power *= when {
                // A BMI of exactly 25 is not above 25, so it still gets the 1.1 bonus.
                bmi < 18.5 -> 0.9  // 体重偏轻
                bmi > 25 -> 0.85   // 体重超标
                else -> 1.1        // 正常体重加成
            }

            // 设置最大值
            val finalPower = power.coerceIn(0.0, 100_000_000.0).toInt()

            // 更新UI
            binding.tvPowerValue.text = String.format("%,d", finalPower)
            // The score is shown with locale grouping, such as 12,345. The age term can go
            // negative for older birthdays, and coerceIn clamps the total to at least 0.
            binding.tvPowerDesc.text = getRandomCharacterComparison(finalPower)

            // 显示测试结果
            showTestResult()
        } catch (e: Exception) {
            toast("请填写完整信息")
        }
    }

    // 计算生日特殊战力
    private fun calculateBirthdayPower(birthDate: Date): Double {
        // Reads the year, month, day and hour from the chosen date.
        val cal = Calendar.getInstance().apply { time = birthDate }
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val hour = cal.get(Calendar.HOUR_OF_DAY)

        // 根据生日生成SEED的战力
        val seed = (year * 10000 + month * 100 + day) * hour
        // The same date and hour always give the same seed and the same random part. For example,
        // 2000-03-01 at hour 14 gives 20000301 × 14 = 280004214. Hour 0 makes the seed 0.
        val random = Random(seed.toLong())
        // year % 12 is applied before × 1000. For 2000-03-01 at 14h: 8000 + 1500 + 300 + 2800 =
        // 12600, plus 0 to 49999.
        return (year % 12 * 1000 + month * 500 + day * 300 + hour * 200 + random.nextInt(50000)).toDouble()
    }

    // 根据战力值获取随机的角色比较
    private fun getRandomCharacterComparison(power: Int): String {
        // Keeps only characters whose value is at or below the score. A score under 5000 matches
        // none and returns the fixed text.
        val comparableCharacters = animeCharacters.filter { it.second <= power }
        if (comparableCharacters.isEmpty()) return "弱于野比大雄"

        // The pick is random, so the same score can compare against different characters. For
        // example, 30000 against 15000 gives "2.0".
        val (name, basePower) = comparableCharacters.random()
        val ratio = power.toDouble() / basePower

        // 控制小数位数
        val ratioText = if (ratio < 1) {
            String.format("%.2f", ratio)
        } else {
            String.format("%.1f", ratio)
        }

        return "相当于 $ratioText 个$name"
    }

    private fun calculateAge(birthDate: Date): Int {
        val today = Calendar.getInstance()
        val birth = Calendar.getInstance().apply { time = birthDate }
        // Subtracts one when this year's day-of-year is still before the birth day-of-year. For
        // example, born in 2000 on day 200 and checked in 2025 on day 150 gives 24.
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age
    }

    // 加载战力图的background image
    private fun loadBannerImage() {
        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this)
            .load("https://assets.example/042/91541752135307_fe670cc8ca66a69b6a.png")
            .into(binding.ivBanner)
    }

    // 加载日历卡片的background image
    private fun loadAnimeBanner() {
        // Same lifecycle-bound load, targeting the calendar card's banner.
        Glide.with(this)
            .load("https://assets.example/042/41751752135307_e4d1f45f2894525e47.png")
            .into(binding.ivAnimeBanner)
    }
}
