package com.mivanix.FeaturesZone.Order.Objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Order helpers; only the Gregorian date text is used here.
 */
public class ObjOrder_2Remove {

    /**
     * Uses the device's time zone; Locale.US keeps ASCII digits whatever the app locale.
     */
    public static String getGregorainDate_AD(long timeMs) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(timeMs));
    }
}
