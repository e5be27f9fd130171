/*
 * Gates entry to MainActivity behind rewarded ads. Tapping the login button or the layout opens a
 * dialog that cannot be cancelled by Back or an outside tap, and confirming it requests a reward
 * ad through AdUtil. Each successful ad lowers num by one and reopens the dialog. When an ad
 * succeeds while num is 1, the activity starts MainActivity and finishes this screen.
 */
package com.weltevex.manqu.ad

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.weltevex.manqu.MainActivity
import com.weltevex.manqu.R
import com.weltevex.manqu.SerialConfig
import com.weltevex.manqu.base.EngineActivity
import com.weltevex.manqu.databinding.ActivitySplashAdBinding

class SplashAdActivity :
    EngineActivity<ActivitySplashAdBinding>(R.layout.activity_splash_ad) {

    /**
     * Ads still to watch; starts at SerialConfig.adNum and only shrinks on success, so the dialog
     * text counts down from the configured number.
     */
    var num = SerialConfig.adNum //需观看几个广告

    override fun initData() {
    }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        // The entered username and password are not used; any tap only starts the ad prompt.
        binding.btnLogin.setOnClickListener {
            showUnlockDialog()
        }

        binding.llLayout.setOnClickListener {
            showUnlockDialog()
        }
    }

    private fun showUnlockDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_unlock_trial, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        val content = dialogView.findViewById<TextView>(R.id.tv_content)
        content.text = "完整观看/体验${num}个广告，即可支持我们，有您的帮助，我们才能将这个产品长期运营下去，感谢您的理解~"
        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.ok).setOnClickListener {
            dialog.dismiss()
            AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                override fun onSuccess() {
                    // With adNum 3, successes take num from 3 to 2 to 1, and the third success
                    // navigates; a failure leaves num unchanged.
                    if (num == 1) gotoActivity() else {
                        num -= 1
                        showUnlockDialog()
                    }
                }

                override fun onFailure() {
                }
            })
        }
        dialog.show()
    }


    fun gotoActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen so Back from MainActivity does not return to the ad gate.
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashAdActivity::class.java))
        }
    }
}
