package com.weltevex.manqu.utils

import android.content.Context

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

/**
 * Every read returns an empty string rather than throwing. A missing file, an I/O error and an
 * empty file all look the same to the caller.
 */
object TextFileManager {
    
    /**
     * 读取 assets 目录下的文本文件
     * @param context 上下文
     * @param fileName 文件名
     * @return 文件内容字符串
     */
    fun readAssetsTextFile(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // A newline is appended after every line, including the last. So a file "a\nb"
                // reads back as "a\nb\n".
                stringBuilder.append(line).append("\n")
            }
            reader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
    
    /**
     * 读取指定路径的文本文件，文件不存在时返回空字符串
     * @param filePath 文件路径
     * @return 文件内容字符串
     */
    fun readTextFile(filePath: String): String {
        val stringBuilder = StringBuilder()
        try {
            val file = File(filePath)
            // A missing file returns "" without any exception being raised.
            if (file.exists()) {
                val reader = BufferedReader(FileReader(file))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line).append("\n")
                }
                reader.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
    
    /**
     * 写入文本到文件
     * @param filePath 文件路径
     * @param content 要写入的内容
     * @param append 是否追加模式
     * @return 操作是否成功
     */
    fun writeTextFile(filePath: String, content: String, append: Boolean = false): Boolean {
        return try {
            val file = File(filePath)
            
            // 确保文件存在
            if (!file.exists()) {
                // Missing parent directories are not created. File.createNewFile then throws
                // IOException, and the method returns false.
                file.createNewFile()
            }
            
            // With append false the file is truncated. With append true the content is added at
            // the end.
            FileWriter(file, append).use { writer ->
                writer.write(content)
                writer.flush()
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * 写入文本到应用私有目录
     * @param context 上下文
     * @param fileName 文件名
     * @param content 要写入的内容
     * @param append 是否追加模式
     * @return 操作是否成功
     */
    fun writeTextFileToPrivate(context: Context, fileName: String, content: String,
                               append: Boolean = false): Boolean {
        // The fileName is resolved under filesDir, so a name with separators points into
        // subdirectories.
        val file = File(context.filesDir, fileName)
        return writeTextFile(file.absolutePath, content, append)
    }
    
    /**
     * 从应用私有目录读取文件
     * @param context 上下文
     * @param fileName 文件名
     * @return 文件内容字符串
     */
    fun readTextFileFromPrivate(context: Context, fileName: String): String {
        val file = File(context.filesDir, fileName)
        return readTextFile(file.absolutePath)
    }
    
    /**
     * 写入文本到外部存储目录
     * @param context 上下文
     * @param dirType 目录类型 (Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS 等)
     * @param fileName 文件名
     * @param content 要写入的内容
     * @param append 是否追加模式
     * @return 操作是否成功
     */
    fun writeTextFileToExternal(context: Context, dirType: String, fileName: String, 
                                content: String, append: Boolean = false): Boolean {
        // getExternalFilesDir returns null when shared storage is unavailable. The write then
        // reports false without touching any file.
        val dir = context.getExternalFilesDir(dirType)
        return dir?.let {
            val file = File(it, fileName)
            writeTextFile(file.absolutePath, content, append)
        } ?: false
    }
    
    /**
     * 从外部存储目录读取文件
     * @param context 上下文
     * @param dirType 目录类型
     * @param fileName 文件名
     * @return 文件内容字符串
     */
    fun readTextFileFromExternal(context: Context, dirType: String, fileName: String): String {
        // If the external directory is null, the result is "", matching the missing-file case.
        val dir = context.getExternalFilesDir(dirType)
        return if (dir != null) {
            val file = File(dir, fileName)
            readTextFile(file.absolutePath)
        } else {
            ""
        }
    }
}
