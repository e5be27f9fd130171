// Stand-in for Walle's channel reader (com.meituan.android.walle): reads the channel that Walle
// writes into the APK Signing Block (ID 0x71777777, value {"channel":"..."}).
package com.meituan.android.walle

import android.content.Context
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * Holds only the channel here, unlike Walle's ChannelInfo, which also carries the extra info map.
 */
class ChannelInfo(val channel: String)

object WalleChannelReader {
    private const val CHANNEL_ID = 0x71777777
    private const val EOCD_SIG = 0x06054b50
    private const val MAGIC = "APK Sig Block 42"

    /** null when the APK, its signing block or the channel entry is missing. */
    @JvmStatic
    fun getChannelInfo(context: Context): ChannelInfo? = try {
        RandomAccessFile(context.applicationInfo.sourceDir, "r").use { readChannel(it) }?.let { ChannelInfo(it) }
    } catch (e: Exception) {
        null
    }

    private fun readChannel(file: RandomAccessFile): String? {
        val length = file.length()
        if (length < 22) return null
        // End of central directory: 22 bytes plus a comment of up to 65535 bytes at the end.
        val tailSize = minOf(length, 22L + 0xffff).toInt()
        val tail = read(file, length - tailSize, tailSize)
        var eocd = -1
        for (i in tailSize - 22 downTo 0) {
            if (tail.getInt(i) == EOCD_SIG && (tail.getShort(i + 20).toInt() and 0xffff) == tailSize - 22 - i) {
                eocd = i
                break
            }
        }
        if (eocd < 0) return null
        val cdOffset = tail.getInt(eocd + 16).toLong() and 0xffffffffL
        if (cdOffset < 32) return null
        // Signing block footer: size (uint64) then the 16-byte magic, right before the central directory.
        val footer = read(file, cdOffset - 24, 24)
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != MAGIC) return null
        val blockSize = footer.getLong(0)
        val pairsStart = cdOffset - blockSize
        if (blockSize < 24 || pairsStart < 8) return null
        val pairs = read(file, pairsStart, (blockSize - 24).toInt())
        while (pairs.remaining() >= 12) {
            val pairLength = pairs.getLong()
            val id = pairs.getInt()
            if (pairLength < 4 || pairLength - 4 > pairs.remaining()) return null
            val value = ByteArray((pairLength - 4).toInt())
            pairs.get(value)
            if (id == CHANNEL_ID) return JSONObject(String(value, Charsets.UTF_8)).getString("channel")
        }
        return null
    }

    private fun read(file: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        file.seek(offset)
        file.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
