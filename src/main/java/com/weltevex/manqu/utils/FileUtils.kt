/*
 * Copies bundled assets into the app's internal files directory, builds FileProvider content URIs,
 * picks a MIME type from a file extension and resolves external storage directories. Both copy
 * functions stream through the private copyFile loop and close their streams with use.
 * IOExceptions are printed rather than rethrown, so callers see only a null path or a partial
 * copy.
 */
package com.weltevex.manqu.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {
    /**
     * 从 assets 复制文件到私有目录
     */
    fun copyAssetsToPrivate(context: Context, assetFileName: String, outFileName: String): String? {
        // Returns the absolute path of the copy, or null if opening or copying fails; a file with
        // the same name is overwritten.
        try {
            context.assets.open(assetFileName).use { inputStream: InputStream ->
                val outputFile = File(context.filesDir, outFileName)
                FileOutputStream(outputFile).use { outputStream ->
                    copyFile(inputStream, outputStream)
                    outputStream.flush()
                }
                // Returning inside use still closes the asset stream.
                return outputFile.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 从 assets 复制整个目录到私有目录
     */
    fun copyAssetsDirToPrivate(context: Context, assetsDirName: String, outDirName: String) {
        try {
            val assetManager = context.assets
            // Only direct entries of the asset directory are copied. An IOException on any entry
            // stops the remaining copies, while files already written stay in place.
            val files = assetManager.list(assetsDirName)
            val outputDir = File(context.filesDir, outDirName)
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            files?.forEach { fileName ->
                assetManager.open("$assetsDirName/$fileName").use { inputStream ->
                    val outputFile = File(outputDir, fileName)
                    FileOutputStream(outputFile).use { outputStream ->
                        copyFile(inputStream, outputStream)
                        outputStream.flush()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取文件的 Uri
     */
    fun getFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus .fileprovider. It must match a provider declared
        // in the manifest, and the file must lie under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }

    /**
     * 获取文件的 MIME 类型
     */
    fun getMimeType(fileName: String): String {
        // Matching is case-sensitive, so a name such as photo.JPG falls through to
        // application/octet-stream.
        return when {
            fileName.endsWith(".txt") -> "text/plain"
            fileName.endsWith(".pdf") -> "application/pdf"
            fileName.endsWith(".doc") -> "application/msword"
            fileName.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            fileName.endsWith(".xls") -> "application/vnd.ms-excel"
            fileName.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> "image/jpeg"
            fileName.endsWith(".png") -> "image/png"
            fileName.endsWith(".gif") -> "image/gif"
            fileName.endsWith(".mp3") -> "audio/mpeg"
            fileName.endsWith(".mp4") -> "video/mp4"
            else -> "application/octet-stream"
        }
    }

    /**
     * 复制文件
     */
    private fun copyFile(inputStream: InputStream, outputStream: FileOutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        // Each read fills up to 1024 bytes, and only the count actually read is written until read
        // returns -1 at end of stream.
        while (inputStream.read(buffer).also { read = it } != -1) {
            outputStream.write(buffer, 0, read)
        }
    }

    /**
     * 获取应用外部私有存储目录
     */
    fun getExternalFilesDir(context: Context, dirName: String): File? {
        // Returns null when shared storage is not available.
        return context.getExternalFilesDir(dirName)
    }

    /**
     * 获取应用外部缓存目录
     */
    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir
    }

    /**
     * 获取公共外部存储目录
     */
    fun getPublicExternalStorageDir(dirType: String, dirName: String): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(dirType), dirName)
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the File is returned whether or not the
            // directory now exists.
            dir.mkdirs()
        }
        return dir
    }
}
