/*
 * Robolectric tests for SplashAdActivity as the launcher gate. Before each test, reset() calls
 * AdUtil.rewardNextForTest(0) and sets SerialConfig.adNum to 3. The first test checks that the
 * launch intent targets the gate and that cancel closes the prompt. With rewardNextForTest(3), it
 * checks that the prompt counts 3, 2, 1 and then starts MainActivity and finishes the gate. The
 * second test checks that with 0 the prompt closes without leaving the gate and that the count
 * starts over at 3.
 */
package com.weltevex.manqu

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import com.weltevex.manqu.ad.AdUtil
import com.weltevex.manqu.ad.SplashAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The launcher is the ad gate; N rewarded ads open MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AdGateTest {

    @Before
    fun reset() {
        AdUtil.rewardNextForTest(0)
        SerialConfig.adNum = 3
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)
    /**
     * Runs queued main-looper work so dismissals and activity starts posted by clicks take effect
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherIsGateAndRewardedAdsOpenMain() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashAdActivity::class.java.name, launch.component!!.className)

        val gate = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        gate.binding.btnLogin.performClick()
        assertTrue(dialog().text(R.id.tv_content).text.contains("完整观看/体验3个广告"))
        dialog().text(R.id.cancel).performClick()
        idle()
        assertFalse(dialog().isShowing)

        AdUtil.rewardNextForTest(3)
        gate.binding.llLayout.performClick()
        // Before each OK press the text must show the remaining count. After the third press the
        // gate must have moved on.
        for (left in 3 downTo 1) {
            assertTrue(dialog().text(R.id.tv_content).text.contains("体验${left}个广告"))
            dialog().text(R.id.ok).performClick()
            idle()
        }
        assertEquals(MainActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun failedAdLeavesGate() {
        val gate = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        gate.binding.btnLogin.performClick()
        dialog().text(R.id.ok).performClick()
        idle()
        assertFalse(dialog().isShowing)
        assertNull(shadowOf(gate).nextStartedActivity)
        assertFalse(gate.isFinishing)
        // 重新点击后仍需看满3个
        gate.binding.llLayout.performClick()
        assertTrue(dialog().text(R.id.tv_content).text.contains("体验3个广告"))
    }
}
