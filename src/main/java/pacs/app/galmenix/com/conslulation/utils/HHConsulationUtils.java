package pacs.app.galmenix.com.conslulation.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HHConsulationUtils {
    /**
     * The time in milliseconds in the pattern, e.g. "MM-dd HH:mm" gives 01-23 09:30.
     */
    public static String formatData(String pattern, long time) {
        // Locale.CHINA fixes the digits and names whatever the device locale; the device time zone
        // still applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
