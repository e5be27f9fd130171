package com.weltevex.manqu.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AudioFileManager {
    private const val AUDIO_DIR = "audio"

    /**
     * 获取音频文件存储目录
     * @param context Context
     * @return File 音频文件目录
     */
    fun getAudioDir(context: Context): File {
        // Directory under internal files storage; it is created on first access, and callers don't
        // check whether mkdirs succeeded.
        val audioDir = File(context.filesDir, AUDIO_DIR)
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        return audioDir
    }

    /**
     * 将音频文件从assets复制到内部存储
     * @param context Context
     * @param assetFileName String assets中的文件名
     * @param outFileName String 输出文件名
     * @return String 复制后的文件路径，失败返回null
     */
    fun copyAudioFromAssets(context: Context, assetFileName: String, outFileName: String): String? {
        return try {
            context.assets.open(assetFileName).use { inputStream ->
                val audioDir = getAudioDir(context)
                // An existing file with the same name is overwritten.
                val outputFile = File(audioDir, outFileName)

                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int

                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // use closes both streams, also when an IOException ends the copy and null
                    // is returned.
                    outputStream.flush()
                }

                outputFile.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取音频文件路径
     * @param context Context
     * @param fileName String 文件名
     * @return File 文件对象
     */
    fun getAudioFile(context: Context, fileName: String): File {
        val audioDir = getAudioDir(context)
        // Only builds the path; the file may not exist.
        return File(audioDir, fileName)
    }

    /**
     * 获取音频文件的绝对路径
     * @param context Context
     * @param fileName String 文件名
     * @return String 文件路径
     */
    fun getAudioFilePath(context: Context, fileName: String): String {
        val file = getAudioFile(context, fileName)
        return file.absolutePath
    }

    /**
     * 删除音频文件
     * @param context Context
     * @param fileName String 文件名
     * @return Boolean 是否删除成功
     */
    fun deleteAudioFile(context: Context, fileName: String): Boolean {
        val file = getAudioFile(context, fileName)
        return if (file.exists()) {
            file.delete()
        } else {
            // A missing file reports false, the same as a failed delete.
            false
        }
    }

    /**
     * 获取外部存储的音频文件目录
     * @param context Context
     * @return File? 外部音频文件目录
     */
    fun getExternalAudioDir(context: Context): File? {
        // getExternalFilesDir returns null when shared storage is unavailable, and then no
        // directory is created.
        val externalAudioDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        if (externalAudioDir != null && !externalAudioDir.exists()) {
            externalAudioDir.mkdirs()
        }
        return externalAudioDir
    }

    /**
     * 获取外部存储的音频文件
     * @param context Context
     * @param fileName String 文件名
     * @return File? 文件对象，外部目录不可用时返回null
     */
    fun getExternalAudioFile(context: Context, fileName: String): File? {
        val externalDir = getExternalAudioDir(context)
        return externalDir?.let { File(it, fileName) }
    }

    /**
     * 创建音频播放器实例
     * @param audioFilePath String 音频文件路径
     * @return MediaPlayer? 媒体播放器实例，失败返回null
     */
    fun createMediaPlayer(audioFilePath: String): MediaPlayer? {
        var mediaPlayer: MediaPlayer? = null
        return try {
            mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(audioFilePath)
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare()
            mediaPlayer
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer?.release()
            null
        }
    }

    /**
     * 从资源文件创建音频播放器
     * @param context Context
     * @param resId Int 资源ID
     * @return MediaPlayer? 媒体播放器实例，失败返回null
     */
    fun createMediaPlayerFromResource(context: Context, resId: Int): MediaPlayer? {
        return try {
            // MediaPlayer.create already returns null on failure; the catch covers any thrown
            // exceptions as well.
            MediaPlayer.create(context, resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 释放媒体播放器资源
     * @param mediaPlayer MediaPlayer? 媒体播放器
     */
    fun releaseMediaPlayer(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.let {
            // stop is called only while playing, before the player is released.
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
    }
}
