package com.aldalio.core.tools

import android.os.Build
import com.aldalio.core.data.local.LocalProperties
import com.aldalio.core.utils.StreamUtils
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.Scanner
import java.util.regex.Pattern

/**
 * BASE is a fixed 1 and is not read from Build.
 */
fun getAllInfoCpu(): String {

    val info = """
        SERIAL: ${Build.SERIAL}
        MODEL: ${Build.MODEL}
        ID: ${Build.ID}
        Manufacture: ${Build.MANUFACTURER}
        Brand: ${Build.BRAND}
        Type: ${Build.TYPE}
        User: ${Build.USER}
        BASE: 1
        INCREMENTAL: ${Build.VERSION.INCREMENTAL}
        SDK:  ${Build.VERSION.SDK}
        BOARD: ${Build.BOARD}
        BRAND: ${Build.BRAND}
        HOST: ${Build.HOST}
        FINGERPRINT: ${Build.FINGERPRINT}
        Version Code: ${Build.VERSION.RELEASE}
        """.trimIndent()

    return info
}

/**
 * Throws if /proc/cpuinfo cannot be read. Returns null when the key is absent.
 */
fun getCpuModel(): String? {
    val cpuInfo = getCpuInfoMap()!!
    return cpuInfo["Hardware"]
}

/**
 * Stores false only when /proc/cpuinfo cannot be read. If a setter below throws, the later setters
 * are skipped, but the status is still stored as true.
 */
fun LocalProperties.cpuCheck() : Boolean {
    val cpuInfo = getCpuInfoMap()
    if(cpuInfo == null){
        setCpuStatus(false)
        return false
    }
    try {
        setCpuModel(Build.MODEL)
        setCpuCores(getNumCores().toString())
        setCpuName(getCPU())
        setCpuFreq(getCPUFrequencyCurrent())
    }catch (e: Exception){
        e.printStackTrace()
    }
    setCpuStatus(true)
    return true
}

/**
 * Throws if /proc/cpuinfo cannot be read. Returns null when the key is absent.
 */
fun getCores(): String? {
    val cpuInfo = getCpuInfoMap()!!
    return cpuInfo["CPU architecture"]
}

fun getCPU(): String? {
    val cpuInfo = getCpuInfoMap()!!
    return cpuInfo["Processor"]
}

/**
 * Counts entries whose whole name is "cpu" plus digits, so cpu0 to cpu7 gives 8 while cpufreq and
 * cpuidle are not counted. Returns 1 if the listing fails.
 */
fun getNumCores(): Int {

    class CpuFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            if (Pattern.matches("cpu[0-9]+", pathname.name)) return true
            return false
        }
    }

    try {
        // Get directory containing CPU info
        val dir = File("/sys/devices/system/cpu/")
        //Filter to only list the devices we care about
        val files = dir.listFiles(CpuFilter())
        //Return the number of cores (virtual CPU devices)
        return files!!.size
    } catch (e: Exception) {
        //Default to return 1 core
        return 1
    }
}

@Throws(Exception::class)
fun getCPUFrequencyCurrent(): String {
    val freq = LongArray(getNumCores())
    for (i in 0 until getNumCores()) {
        //Find system file of core frequency
        val tempFreq =
            readSystemFileAsInt("/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq")
        freq[i] = tempFreq;
    }
    // Only cpu0's frequency is formatted.
    return formatSizeCpu(freq[0])
}

/**
 * Takes KHz and divides by 1000 to MHz; GHz keeps hundredths. For example, 800000 gives "800MHz",
 * and 1800000 becomes 1800, then 180, so the result is "1,80GHz". A value under 1000 gets no suffix.
 */
fun formatSizeCpu(sizes: Long): String {
    var size = sizes
    var suffix: String? = null
    if (size >= 1000) {
        suffix = "MHz"
        size /= 1000
        if (size >= 1000) {
            suffix = "GHz"
            size /= 10
        }
    }
    val resultBuffer = StringBuilder(java.lang.Long.toString(size))
    // For GHz, commas go every two digits from the right, so "180" becomes "1,80"; other units
    // get none.
    var commaOffset = if (suffix == "GHz") resultBuffer.length - 2 else 0
    while (commaOffset > 0) {
        resultBuffer.insert(commaOffset, ',')
        commaOffset -= 2
    }
    if (suffix != null) resultBuffer.append(suffix)
    return resultBuffer.toString()
}

@Throws(SystemUtilsException::class)
private fun readSystemFileAsInt(pSystemFile: String): Long {
    var input: InputStream? = null
    var freq:Long = 0
    //Try to open file
    try {
        //Run command in OS to read file in shell
        val pp = ProcessBuilder("/system/bin/cat", pSystemFile)
        val process = pp.start()
        //Set inputstream to the one from our new process
        input = process.inputStream
        //Read data from process
        val rawFreq = StreamUtils().readFully(input)
        val strFreq = rawFreq.replace("\n", "")
        // A value that does not parse gives 0 instead of an exception.
        try {
            freq = java.lang.Long.parseLong(strFreq)

        } catch (e: Exception) {
            freq = 0
        }

        //Catch Input/Output Exceptions
    } catch (ex: IOException) {
        // A failure to start cat or to read its output is rethrown wrapped in
        // SystemUtilsException.
        throw SystemUtilsException(ex)
        //If conversion to number goes wrong.
        //This cannot be numerical format or it could not be a system file.
    } catch (ex: NumberFormatException) {
        throw SystemUtilsException(ex)
    } finally {
        // Runs on every path. input is still null if the process failed to start.
        StreamUtils().close(input)
    }
    //Return our output
    return freq
}

/**
 * Returns an empty string if cat cannot be started or read.
 */
fun getCpuInfo(): String {

    // Get information from the /proc/cpuinfo file.

    val text = StringBuilder("")
    val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")
    var x = ""
    val buffer = ByteArray(1024)
    try {
        val process = ProcessBuilder(*cmd).start()
        val input = process.inputStream
        var read = input.read(buffer)
        while (read != -1) {
            x = String(buffer, 0, read, Charsets.UTF_8)
            text.append(x)
            read = input.read(buffer)
        }
        input.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return text.toString()
}

/**
 * Returns null if the file cannot be opened. Lines without ": " are skipped, and only the text
 * between the first and second ": " is kept. A repeated key keeps its last value, so per-core keys
 * end up holding the last core's entry.
 */
fun getCpuInfoMap(): Map<String, String>? {
    val map: MutableMap<String, String> = HashMap()
    try {
        Scanner(File("/proc/cpuinfo")).use { scanner ->
            while (scanner.hasNextLine()) {
                val line = scanner.nextLine()
                val value = line.split(": ").toTypedArray()
                if (value.size > 1) {
                    map[value[0].trim { it <= ' ' }] = value[1].trim { it <= ' ' }
                }
            }
        }
        return map
    } catch (e: Exception) {
        return null
    }
}
