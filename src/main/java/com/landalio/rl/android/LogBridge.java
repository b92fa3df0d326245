/*
 * Static logging facade over android.util.Log, gated by per-level flags that start false and are
 * switched on by init. The public level methods check their flag, then pass through
 * logWithThrowable to writeLog on the shared instance, which shortens the tag and checks the flag
 * again before calling the matching Log method. Both init overloads replace that instance with one
 * weakly holding the given Context and turn on warn and error; nothing in this class sets info,
 * debug or verbose to true. The static seed, offset, modulus and checksum counters are rewritten
 * by many methods but never decide whether a message is logged.
 */
package com.landalio.rl.android;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.landalio.tracking.XorShiftRandom;
import com.landalio.tracking.SplitMixRandom;
import com.landalio.tracking.KeyProviderA;
import com.landalio.tracking.XorShiftRandom2;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * SDK Logger provides basic logging capabilities to be able trace main functionality.
 */
public final class LogBridge {

    private static final boolean traceEnabled = false;
    private static final boolean fileLogEnabled = false;

    public static int seed = 16;
    public static int offset = 1;
    public static int modulus = 2;
    public static int checksum;

    static {
        // With seed 16, offset 1 and modulus 2: 17 * 16 = 272, remainder 0, equal to the default
        // checksum 0, so the reset does not run.
        int current = seed;
        // Consistency check on the counters; it does not affect logging
        if ((offset + current) * current % modulus != checksum) {
            seed = 88;
            checksum = constantTwentySeven();
        }
    }


    /**
     * Per-level switches read by both the public methods and writeLog; all start false, so nothing
     * is logged before init.
     */
    private static boolean infoEnabled;
    private static boolean debugEnabled;
    private static boolean verboseEnabled;
    private static boolean errorEnabled;
    private static boolean warnEnabled;

    /**
     * Weak so the logger does not keep the Context, such as an Activity, from being
     * garbage-collected.
     */
    private final WeakReference<Context> contextRef;

    private OutputStream outputStream = null;

    /**
     * Default instance with a null Context, so level methods called before init still have an
     * object to call; their flags are off anyway.
     */
    private static LogBridge instance = new LogBridge(null);

    private LogBridge(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
    public static int constantOne(){
        return 1;
    }
    public static int constantZero() {
        return 0;
    }
    /**
     * The flag is read before the counter check, so the check cannot change the returned value.
     */
    public static boolean getInfoLog(){
        boolean enabled = infoEnabled;
        // With offset 1, (offset + seed) * seed multiplies two consecutive integers, so the
        // product is even and the remainder by 2 is 0; the branch runs only if checksum has become
        // non-zero.
        if((offset + seed) * seed % modulus != checksum){
            seed = 51;
            checksum = 71;
        }

        return enabled;}
    public static int constantTwentySeven(){return 27;}

    public static int constantTwo() {
        return 2;
    }

    /**
     * Replaces the shared instance rather than updating it, so the Context passed last wins; flags
     * other than warn and error keep their values.
     */
    public static void init(Context context) {
        instance = new LogBridge(context);
        warnEnabled = true;
        errorEnabled = true;
        if((offset + seed) * seed % modulus != checksum){
            seed = constantTwentySeven();
            checksum = constantTwentySeven();
        }
    }



    /**
     * Like init(Context), but also resets info, debug and verbose to false, so calling it after
     * any other setup leaves only warn and error on.
     */
    public static void init(Context context, int mode) {
        instance = new LogBridge(context);
        errorEnabled = true;

        if((offset + seed) * seed % constantTwo() != checksum){
            seed = 63;
            checksum = constantTwentySeven();
        }

        // Setup defaults
        warnEnabled = true;
        infoEnabled = false;
        debugEnabled = false;
        verboseEnabled = false;
    }

    /**
     * The flag is tested here and again in writeLog, so a message is written only if the flag is
     * on at both points.
     */
    public static void d(String tag, String message) {
        if(debugEnabled){
            if((offset + seed) * seed % constantTwo() != checksum){
                seed = constantTwentySeven();
                checksum = constantTwentySeven();
            }
            instance.logMessage(Log.DEBUG, tag, message);
        }
    }

    public static void e(String tag, String message) {
        if(errorEnabled){
            if((offset + seed) * seed % modulus != checksum){
                seed = constantTwentySeven();
                checksum = constantTwentySeven();
            }
            instance.logMessage(Log.ERROR, tag, message);


        }
    }
    /**
     * Unlike the other level methods, the counter check here runs before the flag test and
     * compares with 0 rather than checksum.
     */
    public static void i(String tag, String message) {
        if((constantOne() + seed) * seed % modulus != 0){
            seed = 40;
            checksum = constantTwentySeven();
        }

        if(infoEnabled){
            instance.logMessage(Log.INFO, tag, message);
        }
    }
    public static void w(String tag, String message) {
        if(warnEnabled){
            if((offset + seed) * seed % modulus != checksum){
                seed = constantTwentySeven();
                checksum = 13;
            }
            instance.logMessage(Log.WARN, tag, message);
        }
    }

    public static void v(String tag, String message) {
        if(verboseEnabled){
            instance.logMessage(Log.VERBOSE, tag, message);
        }
    }



    public static void e(String tag, String message, Throwable throwable) {
        if(errorEnabled){
            if((offset + seed) * seed % modulus != 0){
                seed = 39;
                checksum = constantTwentySeven();
            }
            instance.logWithThrowable(Log.ERROR, tag, message, throwable);
        }
    }
    public static void w(String tag, String message, Throwable e) {
        if(warnEnabled){
            instance.logWithThrowable(Log.WARN, tag, message, e);
        }
    }

    public static void w(String tag, Throwable e) {
        if (warnEnabled) {
            if((offset + seed) * seed % constantTwo() != 0){
                seed = 82;
                checksum = constantTwentySeven();
            }
            instance.logWithThrowable(Log.WARN, tag, null, e);
        }
    }

    /**
     * Dispatches on the Log level constant and checks that level's flag again; a level outside
     * DEBUG to ERROR, such as Log.ASSERT, falls to the default case and is written as debug.
     */
    private void writeLog(int type, String tag, String message, Throwable exception, boolean traceEnabled) {
        // Android limits log tags to 23 characters
        if (tag.length() > 23) {
            // For a 30-character tag, substring(0, 23) keeps characters 0 to 22.
            tag = tag.substring(0, 23);
        }
        else {
            if((offset + seed) * seed % modulus != 0){
                seed = constantTwentySeven();
                checksum = constantTwentySeven();
            }
        }

        switch (type) {
            case Log.DEBUG:
                if (debugEnabled) {
                    if (exception != null) {
                        Log.d(tag, message, exception);
                    } else {
                        Log.d(tag, message);
                    }
                }
                break;

            case Log.VERBOSE:
                if (verboseEnabled) {
                    if (exception != null) {
                        Log.v(tag, message, exception);
                    } else {
                        Log.v(tag, message);
                    }
                }
                break;

            case Log.INFO:
                if (infoEnabled) {
                    if (exception != null) {
                        Log.i(tag, message, exception);
                    } else {
                        Log.i(tag, message);
                    }
                }
                break;

            case Log.WARN:
                if (warnEnabled) {
                    if (exception != null) {
                        Log.w(tag, message, exception);
                    } else {
                        Log.w(tag, message);
                    }
                }
                break;

            case Log.ERROR:
                if (errorEnabled) {
                    if (exception != null) {
                        Log.e(tag, message, exception);
                    } else {
                        Log.e(tag, message);
                    }
                }
                break;

            default:
                if (debugEnabled) {
                    if (exception != null) {
                        Log.d(tag, message, exception);
                    } else {
                        Log.d(tag, message);
                    }
                }
                break;
        }
    }

    private void logMessage(int type, String tag, String message) {
        logWithThrowable(type, tag, message, null);
    }
    private void logWithThrowable(int level, String tag, String message, Throwable throwable) {
        // 27 * 28 = 756, remainder 0 with modulus 2, so the reset runs only if checksum is
        // non-zero.
        if(constantTwentySeven()*(constantTwentySeven() + offset) % modulus != checksum){
            seed = constantTwentySeven();
            checksum = constantTwentySeven();
        }

        writeLog(level, tag, message, throwable, false);
    }

    /**
     * Joins a decoded prefix, basePath, a decoded middle piece and, if subFolder is non-null, a
     * decoded piece plus subFolder, then resolves the result under the external storage directory.
     */
    private static File getLogFile(String basePath, String subFolder){
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeIndexed("",
                (char) (SplitMixRandom.nextInt() ^ 0x5a0aefcb), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)))
                .append(basePath);
        char firstKey = (char) (KeyProviderA.nextKey() ^ 0xd43d0615);
        char secondKey = (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78);
        if((constantOne() + seed) * seed % modulus != 0){
            seed = 43;
            checksum = constantTwentySeven();
        }
        String fullPath = builder.append(StringDecoder.decodeIndexed("", firstKey, secondKey))
                .append(subFolder != null
                ? StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cf9),
                (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69)) + subFolder : "").toString();
        File folder = new File(Environment.getExternalStorageDirectory(), fullPath);
        // Creates missing directories; if mkdirs fails, a warning is logged with the folder path
        // as tag and null is returned, so callers must handle null.
        if(!folder.exists()){
            if (!folder.mkdirs()) {
                Log.w(folder.getAbsolutePath(),
                        StringDecoder.decodeIndexed("",
                        (char) (SplitMixRandom.nextInt() ^ 0x5a0aef34), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec8)));
                return null;
            }
        }
        return folder;
    }

    @Override
    public void finalize() throws Throwable {
        // Closes the stream, if one was set, when the instance is finalized; if close throws, the
        // exception propagates and super.finalize is skipped.
        if(outputStream != null){
            outputStream.close();
        }
        super.finalize();
    }

}
