/*
 * Gathers processor and device details from Build fields, /proc/cpuinfo and the sysfs CPU
 * directories. getCpuInfoMap parses /proc/cpuinfo into a key-value map that getCpuModel, getCores,
 * getCPU and checking look up. getNumCores counts the core directories, and getCPUFrequencyCurrent
 * reads their frequency files through child processes and scales the result with formatSize.
 * checking stores model, core count, processor name and frequency as text in shared preferences
 * and sets the CPU status flag.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.os.Build;

import com.aldalio.android.storage.SharedPreferencesProvider;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

public class CPU {

    /**
     * Joins build properties into newline-separated "label: value" lines; the BASE line is always
     * the literal 1, and the last line has no trailing newline.
     */
    public static String getAllInfromationCPU() {
        String information = "";
        information = information + "SERIAL: " + Build.SERIAL + "\n";
        information = information + "MODEL: " + Build.MODEL + "\n";
        information = information + "ID: " + Build.ID + "\n";
        information = information + "Manufacture: " + Build.MANUFACTURER + "\n";
        information = information + "Brand: " + Build.BRAND + "\n";
        information = information + "Type: " + Build.TYPE + "\n";
        information = information + "User: " + Build.USER + "\n";
        information = information + "BASE: " + 1 + "\n";
        information = information + "INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n";
        information = information + "SDK:  " + Build.VERSION.SDK + "\n";
        information = information + "BOARD: " + Build.BOARD + "\n";
        information = information + "BRAND: " + Build.BRAND + "\n";
        information = information + "HOST: " + Build.HOST + "\n";
        information = information + "FINGERPRINT: " + Build.FINGERPRINT + "\n";
        information = information + "Version Code: " + Build.VERSION.RELEASE;

        return information;
    }

    public static String getCpuModel() {
        // The map is re-read from /proc/cpuinfo on every call, and the key lookup is
        // case-sensitive.
        return getCpuInfoMap().get("Hardware");
    }

    public static Boolean checking(Activity activity) {
        Map<String, String> CpuInfoMap = getCpuInfoMap();
        // The map is null only when reading /proc/cpuinfo threw; that alone fails the CPU check.
        if (CpuInfoMap == null) {
            SharedPreferencesProvider.getInstance().set_pref_status_cpu(activity, false);

            return false;
        } else {
            // A failure in any lookup here is only printed; fields already stored are kept, and
            // the check is still marked as passed below.
            try {
                SharedPreferencesProvider.getInstance().set_pref_text_cpu_model(activity, "" + Build.MODEL);
                SharedPreferencesProvider.getInstance().set_pref_text_cpu_cores(activity, "" + getNumCores());
                SharedPreferencesProvider.getInstance().set_pref_text_cpu_name(activity, "" + getCPU());
                SharedPreferencesProvider.getInstance().set_pref_text_cpu_frequency(activity, ""+ getCPUFrequencyCurrent());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedPreferencesProvider.getInstance().set_pref_status_cpu(activity, true);

            return true;
        }
    }

    public static String getCores() {
        return getCpuInfoMap().get("CPU architecture");
    }

    public static String getCPU() {
        return getCpuInfoMap().get("Processor");
    }

    /**
     * Counts entries under /sys/devices/system/cpu whose names are "cpu" followed by digits, so
     * cpu0 to cpu7 give 8, while cpufreq or cpuidle do not match. Any exception, including one
     * from a null listing, falls back to 1.
     */
    public static int getNumCores() {
        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    //Check if filename is "cpu", followed by one or more digits
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }

            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());

            //Return the number of cores (virtual CPU devices)
            return files.length;

        } catch (Exception e) {
            //Default to return 1 core
            return 1;
        }
    }

    public static String getCPUFrequencyCurrent() throws Exception {
        // Each core's current scaling frequency in kHz is read through its own cat process, but
        // only the first core's value is formatted; for example 1800000 gives "1,80GHz". An
        // exception from any core's read propagates to the caller, and checking only prints it.
        final long[] minFreq = new long[CPU.getNumCores()];
        for (int i = 0; i < CPU.getNumCores(); i++) {
            minFreq[i] = readSystemFileAsInt("/sys/devices/system/cpu/cpu" + String.valueOf(i) + "/cpufreq/scaling_cur_freq");
        }
        return formatSize(minFreq[0]);
    }

    /**
     * Takes a value in KHz and scales it by 1000 to MHz; at GHz the value is kept in hundredths.
     * For example, 800000 returns "800MHz", and 1800000 becomes 1800 (MHz), then 180 and returns
     * "1,80GHz".
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1000) {
            suffix = "MHz";
            size /= 1000;
            if (size >= 1000) {
                suffix = "GHz";
                size /= 10;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // For GHz, inserts a comma every two digits from the right. A value of two digits or fewer,
        // or any other unit, gets no comma.
        int commaOffset = "GHz".equals(suffix) ? resultBuffer.length() - 2 : 0;
        for (int i = commaOffset; i > 0; i -= 2)
            resultBuffer.insert(i, ',');

        if (suffix != null) {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }

    /**
     * Runs cat as a child process and reads its standard output. Newlines are stripped before
     * parsing, and content that does not parse as a long, including empty output, gives 0. An
     * IOException is wrapped in SystemUtilsException.
     */
    private static long readSystemFileAsInt(final String pSystemFile) throws SystemUtilsException {
        InputStream in = null;
        try {
            final java.lang.Process process = new ProcessBuilder("/system/bin/cat", pSystemFile).start();

            in = process.getInputStream();
            final String content = StreamUtils.readFully(in).replaceAll("\\n", "");
            try {
                return Long.parseLong(content);
            } catch (final Exception e) {
                return 0;
            }

        } catch (final IOException e) {
            throw new SystemUtilsException(e);
        } catch (final NumberFormatException e) {
            throw new SystemUtilsException(e);
        } finally {
            StreamUtils.close(in);
        }
    }

    /**
     * Collects the full output of cat /proc/cpuinfo in 1024-byte chunks; on an IOException the
     * text read so far, possibly empty, is returned.
     */
    public static String readCPUinfo() {

        String result = "";
        String[] DATA = {"/system/bin/cat", "/proc/cpuinfo"};
        ProcessBuilder processBuilder;
        InputStream inputStream;
        Process process;
        byte[] byteArray = new byte[1024];
        try {
            processBuilder = new ProcessBuilder(DATA);
            process = processBuilder.start();
            inputStream = process.getInputStream();
            int count;
            while ((count = inputStream.read(byteArray)) != -1) {
                result = result + new String(byteArray, 0, count);
            }
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }


    public static Map<String, String> getCpuInfoMap() {
        Map<String, String> map = new HashMap<String, String>();
        try {
            Scanner s = new Scanner(new File("/proc/cpuinfo"));
            while (s.hasNextLine()) {
                // Lines are split on ": ", and only the first two pieces are used, so a line
                // without that separator is skipped and text after a second separator is dropped.
                String[] vals = s.nextLine().split(": ");
                // Keys and values are trimmed, so "processor\t: 0" maps "processor" to "0". Keys
                // that repeat once per core are overwritten by each later line, leaving the last
                // core's value.
                if (vals.length > 1) map.put(vals[0].trim(), vals[1].trim());
            }
            s.close();
        } catch (Exception e) {
            map = null;
        }
        return map;
    }

    /**
     * Wraps the IOException from readSystemFileAsInt so callers of getCPUFrequencyCurrent deal
     * with one checked exception type.
     */
    public static class SystemUtilsException extends Exception {
        private static final long serialVersionUID = -7256483361095147596L;

        public SystemUtilsException() {
        }

        public SystemUtilsException(final Throwable pThrowable) {
            super(pThrowable);
        }

    }
}
