/*
 * Reads RAM figures from /proc/meminfo and converts them from kB to whole MB. getTotal parses the
 * first line and getFree the second, and getUsed subtracts one from the other. Each call opens and
 * parses the file again, so the two readings in getUsed come from separate moments.
 */
package com.dorrelin.systemlib.memory;

import com.adobe.fre.FREContext;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSMemoryInfo {
    /**
     * While this is null, no LOGGING status events are sent. Once it is set, each line read is
     * passed to the extension as a LOGGING event.
     */
    static public FREContext context=null;
    public static int getTotal() {
        RandomAccessFile reader;
        int totRamInt=0;

        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
        } catch (IOException e) {
            // If the file cannot be opened, the result is 0.
            return totRamInt;
        }
        try {
            String load = reader.readLine();
            if (context!=null) {
                context.dispatchStatusEventAsync("LOGGING",load);
            }
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            // Keeps the last run of digits on the line. For example, "MemTotal: 3882012 kB" gives
            // 3882012.
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();
            // Truncates the division, so 3882012 / 1024 = 3791.03 becomes 3791.
            totRamInt = Double.valueOf(Double.parseDouble(value) / 1024.0).intValue();
        } catch (IOException e) {
        }
        return totRamInt;
    }
    public static int getFree() {

        RandomAccessFile reader;
        int totRamInt=0;

        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
        } catch (IOException e) {
            return totRamInt;
        }
        try {
            String load = reader.readLine();
            // The second line of /proc/meminfo is normally MemFree, so the first line is read and
            // discarded.
            load =  reader.readLine();
            if (context!=null) {
                context.dispatchStatusEventAsync("LOGGING", load);
            }
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();
            totRamInt = Double.valueOf(Double.parseDouble(value) / 1024.0).intValue();
        } catch (IOException e) {
        }
        return totRamInt;

    }
    public static int getUsed() {
        return getTotal() - getFree();
    }
}
