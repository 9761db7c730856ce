/*
 * Collects storage figures and fills them into a LocalProperties object, along with size and speed
 * helpers. Space figures come from StatFs as block size times a block count, and formatSize turns
 * them into text using decimal units. Two speed tests each build their own temporary file in the
 * app cache directory, stream to or from it for a fixed 500 ms, delete it, and return "x MB/sec",
 * or "ERROR" if an IOException occurs. hddCheck runs writeTest before readTest, and each test
 * waits out its full period, so one call blocks for at least a second.
 */
package com.aldalio.core.tools

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.aldalio.core.data.local.LocalProperties
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Sets storageStatus, then stores the used and free strings of the data partition and the two
 * speed strings, and returns true once all four are set.
 */
fun LocalProperties.hddCheck(context: Context): Boolean {
    val current = ActivityManager.MemoryInfo()
    if (current.equals(null)) {
        storageStatus = false
        return false
    } else {
        storageStatus = true
    }

    storageUsage = getUsedSpace()
    storageFree = getRemainingSpace()

    val write = writeTest(context)
    val read = readTest(context)

    storageWriteSpeed = write
    storageReadSpeed = read
    return true
}

/**
 * Returns the total byte capacity of the external storage volume, not a directory: block size
 * times block count, with no reserved blocks subtracted.
 */
fun getExternalStorageDirectory(): Long {
    Environment.getExternalStorageDirectory().run {
        val mStats = StatFs(this.path)
        val blockSize = mStats.blockSizeLong
        val totalBlocks = mStats.blockCountLong

        return blockSize * totalBlocks
    }
}

/**
 * Same capacity arithmetic as above, applied to the system root partition.
 */
fun getTotalRootDirectory(): Long {
    Environment.getRootDirectory().run {
        val mStats = StatFs(this.path)

        val blockSize = mStats.blockSizeLong
        val totalBlocks = mStats.blockCountLong

        return blockSize * totalBlocks
    }
}

fun getMemorySize(): String {
    val denominator = 1000L
    var modular = 1L
    // The sum of the external and root partition capacities, in bytes.
    val fullValue = getExternalStorageDirectory() + getTotalRootDirectory()
    // Three integer divisions by 1000 truncate the sum to whole decimal gigabytes, so
    // 63,999,999,999 bytes becomes 63.
    var value = fullValue / denominator
    value = value / denominator
    value = value / denominator
    // The chain keeps the smallest power of two from 2 to 4096 that is at least value. For
    // example, 100 GB passes the "> 64" test but fails "> 128", so it becomes 128 and is shown as
    // "128GB". A value of 0 or 1 leaves modular at 1, giving "1GB".
    if (value > 1L) modular = 2L
    if (value > 2L) modular = 4
    if (value > 4) modular = 8
    if (value > 8) modular = 16
    if (value > 16) modular = 32
    if (value > 32) modular = 64
    if (value > 64) modular = 128
    if (value > 128) modular = 256L
    if (value > 256L) modular = 512L
    if (value > 512L) modular = 1024L
    if (value > 1024L) modular = 2048L
    if (value > 2048L) modular = 4096L
    // Above 4096 GB the truncated value is shown unrounded.
    if (value > 4096L) return formatSize(value * denominator * denominator * denominator)
    value = modular
    return formatSize(value * denominator * denominator * denominator)
}

fun getUsedSpace(): String {
    // Uses available blocks rather than free blocks, so blocks not available to applications count
    // as used.
    return formatSize((getTotalInternalMemorySize() - getAvailableInternalMemorySize()))
}

fun getRemainingSpace(): String {
    return formatSize(getAvailableInternalMemorySize())
}

fun externalMemoryAvailable(): Boolean {
    // True only for the exact MEDIA_MOUNTED state, so a read-only mount returns false.
    return android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED
}

fun getAvailableInternalMemorySize(): Long {
    Environment.getDataDirectory().run {
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        return availableBlocks * blockSize
    }
}

fun getTotalInternalMemorySize(): Long {
    Environment.getDataDirectory().run {
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return totalBlocks * blockSize
    }
}

/**
 * Divides by 1000 at most three times, truncating each time, and appends the last unit reached
 * with no space. For example, 1,536,000 becomes "1MB", 999 stays "999", and 5,000,000,000,000
 * becomes "5000GB" because GB is the largest unit.
 */
fun formatSize(size: Long): String {
    var suffix: String?
    var calculatedSize = size

    if (calculatedSize >= 1000) {
        suffix = "KB"
        calculatedSize /= 1000
        if (calculatedSize >= 1000) {
            suffix = "MB"
            calculatedSize /= 1000
            if (calculatedSize >= 1000) {
                suffix = "GB"
                calculatedSize /= 1000
            }
        }
    } else {
        suffix = null
    }
    val resultBuffer = StringBuilder(calculatedSize.toString())
    if (suffix != null) {
        resultBuffer.append(suffix)
    }
    return resultBuffer.toString()
}

fun readTest(mActivity: Context): String {
    val mFileTestDir = mActivity.getCacheDir()
    var totalRead: Long = 0
    val mProfilePeriod: Long = 500

    try {
        // File Creation
        val mTestFile = File.createTempFile("InternalStorageRead", "tmp", mFileTestDir)
        // 5000-byte chunks written 800 times give a 4,000,000-byte test file.
        val length = 1000 * 5
        val buffer = ByteArray(length)

        // Fill Buffer with Data
        for (i in 0 until length) {
            // Fills the buffer with byte values cycling from -128 to 127.
            buffer[i] = (i % 256 - 128).toByte()
        }

        val writeBuffer =
            BufferedOutputStream(FileOutputStream(mTestFile))
        for (i in 0..799) {
            writeBuffer.write(buffer)
            // Flushing after every write pushes each 5000-byte chunk through to the file.
            writeBuffer.flush()
        }
        writeBuffer.close()
        Log.d("PATH", "" + mTestFile.path)

        println("File Size (should be 4000kb): " + mTestFile.length() / 1000 + "kb")


        // The read timer starts only after the file is written and closed, so file creation is not
        // part of the measured period.
        var mInputStream = FileInputStream(mTestFile)
        val mStartProfile = System.currentTimeMillis()

        // Checks the clock before every 5000-byte read.
        while (System.currentTimeMillis() - mStartProfile < mProfilePeriod) {
            val bytesRead = mInputStream.read(buffer)
            // At end of file, read returns -1, so the stream is reopened to read the file again
            // from the start. This lets the loop keep reading for the whole period regardless of
            // file size.
            if (bytesRead > 0) {
                totalRead += bytesRead.toLong()
            } else {
                mInputStream.close()
                mInputStream = FileInputStream(mTestFile)
            }
        }
        mInputStream.close()
        mTestFile.delete()
        println("Total Read: " + formatSize(totalRead) + " MB")
    } catch (e: IOException) {
        e.printStackTrace()
        return "ERROR"
    }
    return try {
        println("Total Read: " + totalRead / 1000 + " MB")
        // Bytes are divided by 1,000,000, then by 0.5 s. For example,
        // 100,000,000 bytes gives 200.0 "MB/sec".
        val mSecondsPassed = mProfilePeriod / 1000.0
        val megaBytesRead = totalRead.toDouble() / 1000000.0
        val megaBytesPerSecond = megaBytesRead / mSecondsPassed
        println("Read Rate: $megaBytesPerSecond MB/sec")
        megaBytesPerSecond.toString() + " MB/sec"
    } catch (e: IOException) {
        e.printStackTrace()
        "ERROR"
    }
}

fun writeTest(mActivity: Context): String {
    val mFileTestDir = mActivity.getCacheDir()
    return try {
        // File Creation
        val mTestFile = File.createTempFile("InternalStorageRead", "tmp", mFileTestDir)
        // 11,000 bytes per buffer; 363 writes make a 3,993,000-byte file.
        val length = 11 * 10 * 10 * 10
        val buffer = ByteArray(length)

        // Fill Buffer with Data
        for (i in 0 until length) {
            buffer[i] = (i % 256 - 128).toByte()
        }
        val writeBuffer =
            BufferedOutputStream(FileOutputStream(mTestFile))
        for (i in 0 until 363) {
            writeBuffer.write(buffer)
            writeBuffer.flush()
        }
        writeBuffer.close()

        println("File Size (should be 4000kb): " + mTestFile.length() / 1000 + "kb")
        // Opening a FileOutputStream without append truncates the file to zero, so the timed
        // writes start from an empty file.
        var mOutputStream = FileOutputStream(mTestFile)
        var totalWritten: Long = 0
        val mProfilePeriod: Long = 500
        // The elapsed time used for the rate is the fixed 500 ms, not the measured time. For
        // example, 44,000,000 bytes gives 44 MB / 0.5 s = 88.0 MB/sec.
        val mStartProfile = System.currentTimeMillis()
        while (System.currentTimeMillis() - mStartProfile < mProfilePeriod) {
            // Writes ten buffers per clock check, restarting the file every 363 buffers so it
            // stays near its initial size.
            for (i in 0..9) {
                mOutputStream.write(buffer)
                mOutputStream.flush()
                totalWritten += length.toLong()
                // totalWritten grows by exactly 11,000 per write, so it is a multiple of 3,993,000
                // after every 363rd write. Reopening the stream at that point truncates the file
                // again.
                if (totalWritten % (length * 363L) == 0L) {
                    mOutputStream.close()
                    mOutputStream = FileOutputStream(mTestFile)
                }
            }
        }
        mOutputStream.close()
        mTestFile.delete()
        println("Total Write: " + formatSize(totalWritten) + " MB")
        println("Total Write: " + totalWritten / 1000 + " MB")
        // Same arithmetic as readTest: bytes / 1,000,000 / 0.5 s.
        val mSecondsPassed = mProfilePeriod / 1000.0
        val megaBytesWritten = totalWritten.toDouble() / 1000000.0
        val megaBytesPerSecond = megaBytesWritten / mSecondsPassed
        println("Write Rate: $megaBytesPerSecond MB/sec")
        megaBytesPerSecond.toString() + " MB/sec"
    } catch (e: IOException) {
        e.printStackTrace()
        return "ERROR"
    }
}
