/*
 * Exercises the app's utility objects under Robolectric with native graphics, so bitmaps hold real
 * pixels for colour checks. Helpers build solid-colour bitmaps and save them as PNG files in
 * filesDir, so that loaders get real files. Glide loads finish asynchronously, so awaitBitmap
 * idles the main looper and polls the ImageView until its bitmap passes a check. tearDown resets
 * Glide after each test, so the next one starts with a new instance. The date test pins the
 * default time zone and restores it in finally.
 */
package com.weltevex.manqu.utils

import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.view.*
import android.widget.*
import com.bumptech.glide.Glide
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * eraseColor fills every pixel, so any pixel can be compared with the colour.
     */
    private fun solid(w: Int, h: Int, color: Int) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * Writes a lossless PNG into filesDir and returns the File; reusing a name overwrites the
     * earlier file.
     */
    private fun png(name: String, bm: Bitmap) =
        File(context.filesDir, name).apply { outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) } }

    /**
     * Copies the ARGB pixels row by row (stride = width) into ZXing's luminance source and decodes
     * one code; if none is found, decode throws and the test fails.
     */
    private fun decodeQr(bm: Bitmap): String {
        val px = IntArray(bm.width * bm.height)
        bm.getPixels(px, 0, bm.width, 0, 0, bm.width, bm.height)
        val source = RGBLuminanceSource(bm.width, bm.height, px)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun qrCode_decodesBack_withAndWithoutLogo_nullForEmpty() {
        val text = "漫趣 https://manqu.example/s1"
        val plain = QRCodeUtils.createQRImage(text, 300, 300, null)!!
        assertEquals(text, decodeQr(plain))
        val withLogo = QRCodeUtils.createQRImage(text, 300, 300, solid(30, 30, Color.RED))!!
        // The logo sits in the centre, so pixel (150,150) of the 300x300 code is red, yet the code
        // must still decode to the same text.
        assertEquals(Color.RED, withLogo.getPixel(150, 150))
        assertEquals(text, decodeQr(withLogo))
        // Empty text gives null instead of a bitmap.
        assertNull(QRCodeUtils.createQRImage("", 300, 300, null))
    }

    @Test
    fun fileUtils_assetsCopy_mimeTypes_fileProviderUri() {
        // Returns the absolute path of the copy in filesDir, or null when the asset does not
        // exist.
        val path = FileUtils.copyAssetsToPrivate(context, "libcalls/note.txt", "note_copy.txt")!!
        assertEquals(File(context.filesDir, "note_copy.txt").absolutePath, path)
        // The copy is byte for byte, with no trailing newline, unlike readAssetsTextFile below,
        // which ends each line with \n.
        assertEquals("第一行\n第二行", File(path).readText())
        assertNull(FileUtils.copyAssetsToPrivate(context, "libcalls/missing.txt", "x.txt"))
        FileUtils.copyAssetsDirToPrivate(context, "libcalls", "copied")
        assertEquals(setOf("note.txt", "tone.mp3"), File(context.filesDir, "copied").list()!!.toSet())

        assertEquals("text/plain", FileUtils.getMimeType("a.txt"))
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", FileUtils.getMimeType("a.docx"))
        // An upper-case extension falls back to octet-stream, so the lookup here is case
        // sensitive.
        assertEquals("application/octet-stream", FileUtils.getMimeType("a.PDF"))

        assertEquals("content://com.weltevex.manqu.fileprovider/files/note_copy.txt",
            FileUtils.getFileUri(context, File(path)).toString())
    }

    @Test
    fun textFileManager_writeReadPrivateExternalAssets() {
        assertTrue(TextFileManager.writeTextFileToPrivate(context, "t.txt", "a\nb"))
        assertTrue(TextFileManager.writeTextFileToPrivate(context, "t.txt", "\nc", append = true))
        // The reader ends each line with \n, so "a\nb" followed by the appended "\nc" reads back
        // as three lines, each ending in \n.
        assertEquals("a\nb\nc\n", TextFileManager.readTextFileFromPrivate(context, "t.txt"))
        assertTrue(TextFileManager.writeTextFileToPrivate(context, "t.txt", "new"))
        // Without append, the write replaces the file.
        assertEquals("new\n", TextFileManager.readTextFileFromPrivate(context, "t.txt"))
        // A missing file reads as an empty string, not null.
        assertEquals("", TextFileManager.readTextFileFromPrivate(context, "none.txt"))
        // A path into a missing directory gives false instead of throwing.
        assertFalse(TextFileManager.writeTextFileToPrivate(context, "no/dir/t.txt", "x"))

        val docs = Environment.DIRECTORY_DOCUMENTS
        assertTrue(TextFileManager.writeTextFileToExternal(context, docs, "e.txt", "外部"))
        assertEquals("外部\n", TextFileManager.readTextFileFromExternal(context, docs, "e.txt"))
        assertEquals("第一行\n第二行\n", TextFileManager.readAssetsTextFile(context, "libcalls/note.txt"))
    }

    @Test
    fun audioFileManager_folderCopyDelete() {
        val dir = AudioFileManager.getAudioDir(context)
        assertEquals(File(context.filesDir, "audio"), dir)
        val path = AudioFileManager.copyAudioFromAssets(context, "libcalls/tone.mp3", "tone.mp3")!!
        assertEquals(File(dir, "tone.mp3").absolutePath, path)
        // Compares the copy's bytes with the asset's bytes, so the copy is shown to be exact.
        assertArrayEquals(context.assets.open("libcalls/tone.mp3").readBytes(), File(path).readBytes())
        assertNull(AudioFileManager.copyAudioFromAssets(context, "libcalls/none.mp3", "none.mp3"))
        // Delete gives true only while the file exists, so a second call with the same name gives
        // false.
        assertTrue(AudioFileManager.deleteAudioFile(context, "tone.mp3"))
        assertFalse(File(path).exists())
        assertFalse(AudioFileManager.deleteAudioFile(context, "tone.mp3"))
    }

    @Test
    fun dateUtils_conversions() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val ms = 1709605230123L // 2024-03-05 10:20:30.123 +0800
            assertEquals("2024-03", DateUtils.long2Month(ms))
            // 0 counts as no value and gives an empty string.
            assertEquals("", DateUtils.long2Month(0))
            val utc = "2024-03-05T02:20:30.123+0000"
            // The +0000 input is shown in the pinned UTC+8 zone, so the hour moves from 02 to 10.
            assertEquals("2024-03-05 10:20:30", DateUtils.dealWithTDateToYMDHMS(utc))
            // Milliseconds are dropped: the result is ms minus its 123 ms.
            assertEquals(1709605230000L, DateUtils.dealDateLong(utc))
            // Formatting in reverse writes .000 for the milliseconds and the pinned offset +0800.
            assertEquals("2024-03-05T10:20:30.000+0800", DateUtils.dealDateFormatReverse("2024-03-05 10:20:30"))
            assertEquals("03-05", DateUtils.dealDateMD("2024-03-05"))
            // A day-only string parses to local midnight, 37230123 ms (10:20:30.123) before ms.
            assertEquals(1709568000000L, DateUtils.dealStrToLong("yyyy-MM-dd", "2024-03-05"))
            assertEquals("星期二", DateUtils.getDayOfWeek(ms))

            // Takes seconds: 125 becomes 2 min 5 s as mm:ss, and 3725 (1 h 2 min 5 s) gets an hour
            // field, 01:02:05.
            assertEquals("02:05", DateUtils.progress2Time(125))
            assertEquals("01:02:05", DateUtils.progress2Time(3725))
            // Leaves out zero units: 3725 keeps all three, 7200 and 3600 only hours, 3605 hours
            // and seconds, 120 only minutes, and 0 gives an empty string.
            assertEquals("1时2分5秒", DateUtils.timeConversion(3725))
            assertEquals("2时", DateUtils.timeConversion(7200))
            assertEquals("1时", DateUtils.timeConversion(3600))
            assertEquals("1时5秒", DateUtils.timeConversion(3605))
            assertEquals("2分", DateUtils.timeConversion(120))
            assertEquals("", DateUtils.timeConversion(0))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    /**
     * The xhdpi qualifier sets density 2, so dp2px of 10 gives 20 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun smallUtils_bitmapFromBase64_dp2px_statusBarPadding() {
        val bytes = png("b.png", solid(3, 2, Color.BLUE)).readBytes()
        // Round-trips the PNG bytes through Base64; text that is not Base64 gives null instead of
        // an exception.
        val bm = StringUtils.stringToBitmap(Base64.encodeToString(bytes, Base64.DEFAULT))!!
        assertEquals(Color.BLUE, bm.getPixel(1, 1))
        assertNull(StringUtils.stringToBitmap("%%% not base64"))

        assertEquals(20f, DisplayUtils.dp2px(context, 10f))

        // On a ViewGroup only the top padding is replaced, here with 50; a plain View keeps its
        // padding.
        val root = FrameLayout(context).apply { setPadding(5, 6, 7, 8) }
        AndroidSystemUtil.setStatusBarPadding(50, root)
        assertEquals(listOf(5, 50, 7, 8), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
        val leaf = View(context).apply { setPadding(1, 2, 3, 4) }
        AndroidSystemUtil.setStatusBarPadding(50, leaf)
        assertEquals(2, leaf.paddingTop)
    }

    @Test
    fun appInfo_fromManifest() {
        assertEquals("official", AppInfoUtils.getChannel(context))
        assertEquals("official", AppInfoUtils.getChannelUseMajia(context))
        assertEquals("com.weltevex.manqu", AppInfoUtils.getPackageName(context))
        assertEquals("漫趣", AppInfoUtils.getAppName(context))
        assertEquals(1L, AppInfoUtils.getVersionCode(context))
    }

    /**
     * Positive layout params give Glide a target size of 100x100 with no layout pass.
     */
    private fun sizedImageView() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }

    /**
     * Each round idles first, so Glide's delivery on the main thread runs, then returns the bitmap
     * once done accepts it. A drawable that is not a BitmapDrawable counts as not ready. After
     * 5000 ms it fails.
     */
    private fun awaitBitmap(iv: ImageView, done: (Bitmap) -> Boolean): Bitmap {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val bm = (iv.drawable as? BitmapDrawable)?.bitmap
            if (bm != null && done(bm)) return bm
            check(System.currentTimeMillis() < end) { "Glide gave no image" }
            Thread.sleep(20)
        }
    }

    @Test
    fun imageLoadUtil_roundedCircleAndBlur() {
        val rounded = sizedImageView()
        ImageLoadUtil.showImgWithAroundTop(rounded, solid(200, 100, Color.BLUE), 8)
        // Waiting for a blue centre skips any placeholder; the transparent top-left pixel shows
        // the corner was rounded.
        val r = awaitBitmap(rounded) { it.getPixel(it.width / 2, it.height / 2) == Color.BLUE }
        assertEquals(0, Color.alpha(r.getPixel(0, 0)))
        assertEquals(r.width, r.height) // centre-cropped to the square view before rounding

        val circle = sizedImageView()
        ImageLoadUtil.displayCircle(circle, png("green.png", solid(60, 60, Color.GREEN)).absolutePath)
        val c = awaitBitmap(circle) { it.getPixel(it.width / 2, it.height / 2) == Color.GREEN }
        assertEquals(0, Color.alpha(c.getPixel(0, 0)))

        // blur: a sharp black/white edge gets grey steps
        val half = solid(64, 64, Color.WHITE)
        // Left half black and right half white, so the middle row has one hard edge.
        for (x in 0 until 32) for (y in 0 until 64) half.setPixel(x, y, Color.BLACK)
        val blur = sizedImageView()
        ImageLoadUtil.loadBlurImage(blur, png("half.png", half).absolutePath)
        // Takes the first bitmap it gets; the row check then needs black at the left end, white at
        // the right end and at least one grey value between.
        val b = awaitBitmap(blur) { true }
        val row = (0 until b.width).map { Color.red(b.getPixel(it, b.height / 2)) }
        assertTrue("$row", row.first() == 0 && row.last() == 255 && row.any { it in 1..254 })

        // a missing file keeps the header's placeholder / error image
        val header = sizedImageView()
        // The file does not exist, so a drawable can only be a placeholder or error image; the
        // sleep gives Glide's failure time to reach the main thread before the second idle.
        ImageLoadUtil.showImgWithHeader(header, File(context.filesDir, "missing.png").absolutePath)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(header.drawable)
    }

    @Test
    fun imageLoadUtil_lateFallbackKeepsNewerImage() {
        // Glide's requests get a 404, so the OkHttp fallback (the one sending X-API-Key) asks again;
        // its answer (a red image) comes only after the view has been reused for a green one.
        val fallbackAsked = java.util.concurrent.CountDownLatch(1)
        // Holds back the reply to the keyed request until the view has shown the newer image.
        val release = java.util.concurrent.CountDownLatch(1)
        val red = java.io.ByteArrayOutputStream().also { solid(10, 10, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 picks a free port, which is read later from server.address.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool lets the blocked handler wait without stalling other requests.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        // Requests without X-API-Key get a 404 at once. The first one that carries the key counts
        // down fallbackAsked and blocks until release opens.
        server.createContext("/") { ex ->
            if (ex.requestHeaders.getFirst("X-API-Key") == null) ex.sendResponseHeaders(404, -1)
            else { fallbackAsked.countDown(); release.await(); ex.sendResponseHeaders(200, red.size.toLong()); ex.responseBody.write(red) }
            ex.close()
        }
        server.start()
        try {
            val page = sizedImageView() // attached, as in the reader, so its posts run
            Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(page, page.layoutParams)
            ImageLoadUtil.showImgWithDefault(page, "http://127.0.0.1:${server.address.port}/p1.png")
            val end = System.currentTimeMillis() + 5000
            // Polls until the keyed request has reached the server, idling so callbacks posted in
            // the meantime run.
            while (fallbackAsked.count > 0) {
                check(System.currentTimeMillis() < end) { "no fallback request" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            ImageLoadUtil.showImgWithDefault(page, png("page2.png", solid(10, 10, Color.GREEN)).absolutePath)
            awaitBitmap(page) { it.getPixel(5, 5) == Color.GREEN }
            // Red is released only after green is on screen. The 500 ms sleep gives the late reply
            // time to arrive, and the last check shows it did not replace green.
            release.countDown()
            Thread.sleep(500)
            assertEquals(Color.GREEN, awaitBitmap(page) { true }.getPixel(5, 5))
        } finally {
            server.stop(0)
        }
    }
}
