/*
 * Measures memory and storage sizes and runs short file write and read speed tests. Storage sizes
 * come from StatFs as block count times block size and are rendered by formatSize in 1024-based
 * units. checking stores used and remaining space on the data partition plus the write and read
 * rates in shared preferences, and it always reports success. Each speed test times about half a
 * second of I/O on a temporary file in the app cache directory, after first building that file.
 * checking therefore blocks its caller for over a second.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.aldalio.android.storage.SharedPreferencesProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Hardisk {

    /**
     * Divisor for each step in formatSize, making KB, MB and GB binary multiples.
     */
    private static final int systemUnits = 1024;

    /**
     * Mixes system-wide figures from ActivityManager with the limits of this app's own runtime
     * heap, each formatted by formatSize.
     */
    public static String getMemoryInfo(Activity activity) {
        ActivityManager actManager = (ActivityManager) activity.getSystemService("activity");
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

        actManager.getMemoryInfo(memInfo);

        Runtime info = Runtime.getRuntime();

        long availMem = memInfo.availMem;
        long maxMem = info.maxMemory();
        long totalMem = memInfo.totalMem;
        long totalRuntimeMem = info.totalMemory();
        long freeRuntimeMem = info.freeMemory();

        return "Available Memory = " + formatSize(availMem) + "\nTotal Memory = " + formatSize(totalMem) + "\nRuntime Max Memory = " + formatSize(maxMem) + "\nRuntime Total Memory = " + formatSize(totalRuntimeMem) + "\nRuntime Free Memory = " + formatSize(freeRuntimeMem) + "\n";
    }

    public static Boolean checking(Activity activity) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

        // The status flag is set to true before any measurement runs; a failed speed test shows up
        // only as the text "ERROR" in its stored field.
        SharedPreferencesProvider.getInstance().set_pref_status_harddisk(activity, true);
        SharedPreferencesProvider.getInstance().set_pref_text_harddisk_usage(activity, ""+ Hardisk.getUsedSpace());
        SharedPreferencesProvider.getInstance().set_pref_text_harddisk_remaning(activity, ""+ Hardisk.getRemaningSpace());
        // Write runs before read, and each test creates and deletes its own temporary file.
        SharedPreferencesProvider.getInstance().set_pref_text_harddisk_write_speed(activity, ""+ Hardisk.writeTest(activity));
        SharedPreferencesProvider.getInstance().set_pref_text_harddisk_read_speed(activity, ""+ Hardisk.readTest(activity));

        return true;
    }

    public static long getExternalStorageDirectory() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();

        // Total bytes of the volume, counting used and free blocks alike.
        return totalBlocks * blockSize;
    }
    public static long getTotaRootDirectiory() {
        StatFs statFs = new StatFs(Environment.getRootDirectory().getPath());

        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();

        return totalBlocks * blockSize;
    }

    /**
     * Adds the external-storage and system-partition totals and floors the sum to whole gigabytes.
     * It then rounds up to the next power of two from 1 to 4096; above 4096 the floored count is
     * used as is. For example, a 28.6 GB sum floors to 28, passes the tests up to 16 but not 32,
     * and returns "32GB". Any sum under 2 GB returns "1GB".
     */
    public static String getMemorySize(){
        long unit = 1;

            long memory = getExternalStorageDirectory() + getTotaRootDirectiory();
            long  gb = 1024 * 1024 * 1024;
        long memoryHasil = memory/1024/1024/1024;
        if(memoryHasil > 1){
            unit = 2;
            if(memoryHasil > 2){
                unit = 4;
                if(memoryHasil > 4){
                    unit = 8;
                    if(memoryHasil > 8){
                        unit = 16;
                        if(memoryHasil > 16){
                            unit = 32;
                            if(memoryHasil > 32){
                                unit = 64;
                                if(memoryHasil > 64){
                                    unit = 128;
                                    if(memoryHasil > 128){
                                        unit = 256;
                                        if(memoryHasil > 256){
                                            unit = 512;
                                            if(memoryHasil > 512){
                                                unit = 1024;
                                                if(memoryHasil > 1024){
                                                    unit = 2048;
                                                    if(memoryHasil > 2048){
                                                        unit = 4096;
                                                        if(memoryHasil > 4096){
                                                            // For example, a floored sum of 5000 gives 5000
                                                            // times gb, which formatSize shows as "5000GB".
                                                            unit = memoryHasil;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

            Log.e("TAGG", "Hardisk: "+getExternalStorageDirectory());
        Log.e("TAGG", "Hardisk: "+getTotaRootDirectiory());

        return formatSize(unit*gb);
    }

    public static String getUsedSpace(){
        // Used space is the data partition's total minus the blocks available to apps, so blocks
        // reserved by the filesystem count as used.
        return formatSize(getTotalInternalMemorySize() - getAvailableInternalMemorySize());
    }

    public static String getRemaningSpace(){
        return formatSize(getAvailableInternalMemorySize());
    }

    public static boolean externalMemoryAvailable() {
        // Only a read-write mount counts; read-only or unmounted storage makes both external size
        // methods return the text "FALSE".
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    public static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return "FALSE";
        }
    }

    public static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return "FALSE";
        }
    }

    /**
     * Divides by 1024 at each unit step, truncating, with GB as the largest unit. For example,
     * 1536 gives "1KB", 3221225472 gives "3GB", 2 TiB gives "2048GB", and values under 1024 get no
     * suffix, such as "512".
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= systemUnits) {
            suffix = "KB";
            size /= systemUnits;
            if (size >= systemUnits) {
                suffix = "MB";
                size /= systemUnits;
                if (size >= systemUnits) {
                    suffix = "GB";
                    size /= systemUnits;
                }
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        if (suffix != null)
            resultBuffer.append(suffix);

        return resultBuffer.toString();
    }

    public static String readTest(Activity activity) {

        File file;
        BufferedOutputStream bos;
        byte[] data;
        FileInputStream input;
        long startTime;
        long totalRead;

        try {
            // Builds a 4,000,000-byte file (800 chunks of 5000 bytes) before timing starts, so
            // creating the file is not part of the measured rate.
            file = File.createTempFile("InternalStorageRead", "tmp", activity.getCacheDir());

            // Single byte array to create the file
            data = new byte[5000];

            // Fill the byte array
            for (int i = 0; i < data.length; i++) {
                // Fills the chunk with a repeating byte ramp from -128 to 127.
                data[i] = (byte) (i % 256 - 128);
            }

            // Create the file with a buffered output stream
            bos = new BufferedOutputStream(new FileOutputStream(file));

            // Write 4000 kb to the file
            for (int i = 0; i < 800; i++) {
                bos.write(data);
                bos.flush();
            }

            bos.close();
            Log.d("PATH", file.getPath());
            System.out.println("File Size (should be 4000kb): " + file.length() / 1000 + "kb");

            totalRead = 0;
            startTime = System.currentTimeMillis();
            input = new FileInputStream(file);                  // Open the file

            // The clock is checked before every 5000-byte read. At end of file the stream is
            // reopened from the start, so reading goes on for the whole half second.
            while (System.currentTimeMillis() - startTime < 500) {     // Check elapsed time
                int count = input.read(data);                           // Read a bunch of bytes
                if (count > 0) {
                    totalRead += count;             // Count then to get a cumulative total
                } else {                            // If we get here, we're at end of file
                    input.close();
                    input = new FileInputStream(file);              // so close it and re-open it
                }
            }
            input.close();
            file.delete();
            System.out.println("Total Read: " + formatSize(totalRead) + " MB");
            double sizeMB = (double)totalRead/1000000;

            System.out.println("Total Read: " + totalRead / 1000 + " MB");
            // Uses decimal megabytes. For example, 200,000,000 bytes read gives 200, divided by
            // 0.5 gives "400.0 MB/sec".
            double rate = sizeMB/.5;
                System.out.println("Read Rate: " + rate + " MB/sec");
            return rate + " MB/sec";

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when creating, writing or reading the temporary file throws IOException.
        return "ERROR";
    }

    public static String writeTest(Activity activity) {

        File file;
        BufferedOutputStream bos;
        byte[] data;
        FileOutputStream output;
        long startTime;
        long totalWritten;

        try {
            // Seeds the file with 363 chunks of 11,000 bytes, 3,993,000 bytes in all, before the
            // timed loop.
            file = File.createTempFile("InternalStorageRead", "tmp", activity.getCacheDir());

            // 11 kb as a single byte array
            data = new byte[11000];

            // Fill the byte array
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (i % 256 - 128);
            }

            // Create the file with a buffered output stream
            bos = new BufferedOutputStream(new FileOutputStream(file));

            // Write about 4000 kb to the file
            for (int i = 0; i < 363; i++) {
                bos.write(data);
                bos.flush();
            }

            bos.close();
            System.out.println("File Size (should be 4000kb): " + file.length() / 1000 + "kb");

            totalWritten = 0;
            startTime = System.currentTimeMillis();
            output = new FileOutputStream(file);                  // Open the file

            // Only this loop is timed. It counts the bytes written, with ten writes per clock
            // check, so it can run past 500 ms by up to ten writes.
            while (System.currentTimeMillis() - startTime < 500) {     // Check elapsed time
                for (int i = 0; i < 10; i++) {                      // Write ten chunks per time check
                    output.write(data);
                    output.flush();
                    totalWritten += data.length;
                    // A FileOutputStream opened without append truncates the file, so each time
                    // another 3,993,000 bytes have been written, the file restarts at zero length
                    // and never grows past that size.
                    if (totalWritten % (data.length * 363L) == 0) {  // The file is full again
                        output.close();
                        output = new FileOutputStream(file);      // so close it and start it over
                    }
                }

            }
            output.close();
            file.delete();
            System.out.println("Total Write: " + formatSize(totalWritten) + " MB");
            double sizeMB = (double)totalWritten/1000000;

            System.out.println("Total Write: " + totalWritten / 1000 + " MB");
            // Same scaling as readTest. For example, 100,000,000 bytes gives "200.0 MB/sec".
            double rate = sizeMB/.5;
                System.out.println("Write Rate: " + rate + " MB/sec");
            return rate + " MB/sec";

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "ERROR";

    }
}
