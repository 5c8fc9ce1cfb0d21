package com.syvefen.util.common.log;

/**
 * Reports failures that the library catches and goes on from.
 */
public class Logger {

    /**
     * Writes to standard error, which CalendarTestSupport.paint treats as a test failure.
     */
    public static void logError(String source, int code, Throwable t) {
        System.err.println(source + " (" + code + "): " + t);
        t.printStackTrace();
    }
}
