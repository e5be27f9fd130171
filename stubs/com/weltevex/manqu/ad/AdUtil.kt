// Stand-in for the reward-ad service behind AdUtil: it shows no ad, and by default no request
// is rewarded (onFailure). Only a test's own call to rewardNextForTest makes requests reward.
package com.weltevex.manqu.ad

import android.app.Activity
import androidx.annotation.VisibleForTesting

object AdUtil {

    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    private var rewardsLeft = 0

    /** 请求激励广告: 有奖励时回调 onSuccess, 否则 onFailure */
    fun requestRewardAd(activity: Activity, listener: AdListener) {
        if (rewardsLeft > 0) {
            rewardsLeft--
            listener.onSuccess()
        } else {
            listener.onFailure()
        }
    }

    /** 仅供测试: 之后的 n 次请求获得奖励 */
    @VisibleForTesting
    fun rewardNextForTest(n: Int) {
        rewardsLeft = n
    }
}
