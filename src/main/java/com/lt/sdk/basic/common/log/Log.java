/*
 * Static logging facade over one shared Log instance that sends each message to a list of
 * LogPrinter. Every level call first checks GlobalData.isOpenLog and does nothing when logging is
 * off. Otherwise ensurePrinters adds a single AndroidLogPrinter when the list is empty, and each
 * printer then receives the message. The one-argument variants use a fixed tag, and every public
 * method prints exceptions instead of throwing them.
 */
package com.lt.sdk.basic.common.log;

import android.util.Base64;

import com.lt.sdk.basic.control.GlobalData;

import java.util.ArrayList;

public class Log {
    public static final Log instance = new Log();
    /**
     * Lets init do its reset only once; it is set even when logging is off.
     */
    public boolean initialized = false;
    public ArrayList<LogPrinter> printers = new ArrayList<>();

    public static void ensurePrinters() {
        // When logging is off the list is left as is, so an empty list stays empty.
        if (!GlobalData.getInstance().isOpenLog()) {
            return;
        }
        Log log = instance;
        // Locking on the shared instance keeps two threads from both seeing an empty list and
        // adding two printers.
        synchronized (log) {
            if (log.printers.isEmpty()) {
                log.printers.add(new AndroidLogPrinter());
            }
        }
    }

    public static void d(String tag, String msg) {
        if (!GlobalData.getInstance().isOpenLog()) {
            return;
        }
        try {
            ensurePrinters();
            ArrayList<LogPrinter> printers = instance.printers;
            for (LogPrinter printer : printers) {
                printer.debug(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(String tag, String msg) {
        if (!GlobalData.getInstance().isOpenLog()) {
            return;
        }
        try {
            ensurePrinters();
            ArrayList<LogPrinter> printers = instance.printers;
            for (LogPrinter printer : printers) {
                printer.warn(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String msg) {
        if (!GlobalData.getInstance().isOpenLog()) {
            return;
        }
        try {
            ensurePrinters();
            ArrayList<LogPrinter> printers = instance.printers;
            for (LogPrinter printer : printers) {
                printer.info(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String tag, String msg) {
        if (!GlobalData.getInstance().isOpenLog()) {
            return;
        }
        try {
            ensurePrinters();
            ArrayList<LogPrinter> printers = instance.printers;
            for (LogPrinter printer : printers) {
                printer.error(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String msg) {
        try {
            // The tag comes from a fixed Base64 string; if decoding throws, the tag stays empty
            // and the message is still logged.
            String tag = "";
            try {
                tag = new String(Base64.decode("TFRTREs=", Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            d(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String msg) {
        try {
            String tag = "";
            try {
                tag = new String(Base64.decode("TFRTREs=", Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            i(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(String msg) {
        try {
            String tag = "";
            try {
                tag = new String(Base64.decode("TFRTREs=", Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            w(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String msg) {
        try {
            String tag = "";
            try {
                tag = new String(Base64.decode("TFRTREs=", Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            e(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
        try {
            // The first call clears any printers that earlier level calls already added, then adds
            // the default one only if logging is on; later calls do nothing.
            if (!instance.initialized) {
                instance.initialized = true;
                instance.printers.clear();
                if (GlobalData.getInstance().isOpenLog()) {
                    ensurePrinters();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void destroy() {
        try {
            // Each printer's destroy is called but the list is not cleared, so later log calls
            // still reach the same printers.
            ArrayList<LogPrinter> printers = instance.printers;
            if (printers != null) {
                for (LogPrinter printer : printers) {
                    printer.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
