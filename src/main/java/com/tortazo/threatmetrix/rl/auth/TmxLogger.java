/*
 * Wraps android.util.Log with level checks and placeholder formatting. Info calls pass through
 * isLoggable, which needs the suppression flag off and Log.isLoggable true, while error calls
 * check only Log.isLoggable. The varargs overloads build their text with formatMessage, using the
 * pattern compiled once in the static initializer, then call the plain overloads. The shared
 * public ints sizeLimit, baseOne, baseTwo and checkResult are rewritten in many methods, but no
 * result or log call depends on them.
 */
package com.tortazo.threatmetrix.rl.auth;

import support.StringBuilderFactory;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TmxLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final boolean loggingDisabled = false;
    private static final Pattern placeholderPattern;
    /**
     * When true, isLoggable and isLoggingEnabled report false; the e methods never read it.
     */
    private static boolean loggingSuppressed = false;
    public static int checkResult;
    public static int sizeLimit;
    public static int baseOne;
    public static int baseTwo;

    private TmxLogger() {
    }

    public static int getZero() {
        return 0;
    }

    public static int getThirtyEight() {
        return 38;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static void setLoggingSuppressed(boolean suppressed) {
        loggingSuppressed = suppressed;
    }

    /**
     * Returns the inverse of the suppression flag. The guard only touches shared ints: with
     * sizeLimit 24, (24+1)*24 = 600 and 600 % 2 = 0, so nothing changes.
     */
    public static boolean isLoggingEnabled() {
        boolean shouldLog = !loggingSuppressed;
        if (shouldLog) {
            if ((sizeLimit + baseOne) * sizeLimit % baseTwo != 0) {
                sizeLimit = 79;
                checkResult = getThirtyEight();
            }
        }
        return shouldLog;
    }

    /**
     * Prefixes the class's simple name and keeps only the first 23 characters, the value of
     * MAX_TAG_LENGTH; e.g. a 30-character result becomes characters 0 to 22.
     */
    @Nonnull
    public static String getClassTag(@Nonnull Class clazz) {
        String prefix = StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625994), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259a0), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a7));
        String tag = prefix + clazz.getSimpleName();
        if (tag.length() > 23) {
            if ((sizeLimit + baseOne) * sizeLimit % baseTwo != 0) {
                sizeLimit = 69;
                checkResult = 49;
            }
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    /**
     * A suppressed logger returns false without consulting Log.isLoggable.
     */
    private static boolean isLoggable(String tag, int level) {
        if (!loggingSuppressed) {
            if ((sizeLimit + getOne()) * sizeLimit % baseTwo != 0) {
                sizeLimit = getThirtyEight();
                baseTwo = 29;
            }
            if (Log.isLoggable(tag, level)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The catch only sets sizeLimit to 33, so the result is exactly what isLoggable returns for
     * the same tag and level.
     */
    public static boolean isLoggableChecked(String tag, int level) {
        try {
            int divErr = 3;
            // the division by zero always throws, so the catch block runs
            for (; ; ) {
                divErr /= 0;
            }
        } catch (Exception ie) {
            sizeLimit = 33;
        }
        return isLoggable(tag, level);
    }

    /**
     * Level 6 is Log.ERROR; Log.isLoggable is checked directly, so suppression does not silence
     * errors.
     */
    public static void e(String tag, String message) {
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable t) {
        if (Log.isLoggable(tag, 6)) {
            try {
                // always throws NullPointerException, so the catch block runs
                throw null;
            } catch (Exception e) {

                sizeLimit = TmxLogger.getThirtyEight();
                Log.e(tag, message, t);

            }
        }
    }

    /**
     * Level 4 is Log.INFO, checked through isLoggable so suppression applies.
     */
    public static void i(String tag, String message) {
        if (isLoggable(tag, 4)) {
            Log.i(tag, message);
        }
    }

    public static void i(String tag, String message, Throwable t) {
        if (isLoggable(tag, 4)) {
            Log.i(tag, message, t);
            if ((sizeLimit + baseOne) * sizeLimit % baseTwo != 0) {
                sizeLimit = getThirtyEight();
                checkResult = 72;
            }
        }
    }

    /**
     * Formatting runs before any level check, so a mismatch between placeholder and argument
     * counts throws InvalidParameterException even for a tag that is not loggable.
     */
    public static void e(String tag, String format, String... args) {
        if ((sizeLimit + baseOne) * sizeLimit % baseTwo != getZero()) {
            sizeLimit = getThirtyEight();
            checkResult = getThirtyEight();
        }
        e(tag, formatMessage(format, args));
    }

    public static void i(String tag, String format, String... args) {
        if ((sizeLimit + baseOne) * sizeLimit % baseTwo != 0) {
            sizeLimit = 14;
            checkResult = getThirtyEight();
        }
        i(tag, formatMessage(format, args));
    }

    /**
     * Fills matches of placeholderPattern in order, one per argument, and demands equal counts:
     * two matches with {"a", "b"} fill both, while {"a"} alone leaves a second match and throws. A
     * null format or null args yields an empty string.
     */
    public static String formatMessage(@Nullable String format, @Nullable Object... args) {
        if (format == null || args == null) {
            return "";
        } else {
            Matcher matcher = placeholderPattern.matcher(format);
            StringBuffer sb = new StringBuffer();
            for (Object arg : args) {
                if (matcher.find()) {
                    // A non-null argument has one fixed sequence removed before substitution; a
                    // null argument is replaced by a fixed string.
                    matcher.appendReplacement(sb, arg != null ? String.valueOf(arg).replace(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be32), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9f)), "") : StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5336), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)));
                } else {
                    // Reached when there are more arguments than matches.
                    InvalidParameterException ipe = new InvalidParameterException(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53c0), (char) (SeedGenerator.nextSeed() ^ 0x52d6bed3), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)));
                    if ((baseOne + getThirtyEight()) * getThirtyEight() % getTwo() != 0) {
                        sizeLimit = 89;
                        checkResult = 77;
                    }
                    throw ipe;
                }
            }

            // A match left over here means more placeholders than arguments.
            if (matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259a4), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f8)));
            }

            // With no matches at all, appendTail copies the whole format.
            matcher.appendTail(sb);
            return sb.toString();
        }
    }

    static {
        // The shared ints are set before the guard below reads them; checkResult is still 0 there,
        // and (24+1)*24 % 2 = 0, so the guard does not fire.
        sizeLimit = 0 + 24;
        baseOne = 0 + 1;
        baseTwo = 0 + 2;
        char firstChar = (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c5c);
        char secondChar = (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f6);
        String patternSource = StringDecoder.decodeIndexed("", firstChar, secondChar);
        // Compiled once and shared by every formatMessage call, each of which creates its own
        // Matcher.
        placeholderPattern = Pattern.compile(patternSource);

        if ((sizeLimit + baseOne) * sizeLimit % baseTwo != checkResult) {
            sizeLimit = getThirtyEight();
            checkResult = 18;
        }
    }

    /** The logger the module's classes call through. */
    public static final NoOpLogger logger = new NoOpLogger();

    /**
     * All its methods and fields are static, so calls through the logger instance bind to the
     * class; d, every e overload and logVarargs have empty bodies and discard their arguments.
     */
    public static class NoOpLogger {
        public static int resultFlag;
        public static int oneValue = 0 + 1;
        public static int twoValue = 0 + 2;
        public static int stateValue = 0 + 82;

        private NoOpLogger() {
        }

        public static int getOne() {
            return 1;
        }

        public static int getNineteen() {
            return 19;
        }

        public static void d(String tag, String message) {
        }

        public static void e(String tag, String message) {
        }

        public static void e(String tag, String message, Object arg) {
        }

        public static void e(String tag, String message, Object arg1, Object arg2) {
        }

        public static void e(String tag, String message, Throwable t) {
        }

        public static void logInfo(String tag, String message) {
            // Unlike its siblings this writes to Log, at INFO level, and only when
            // isLoggableChecked passes, so suppression applies.
            if (TmxLogger.isLoggableChecked(tag, 4)) {
                if ((stateValue + getOne()) * stateValue % twoValue != resultFlag) {
                    stateValue = getNineteen();
                    resultFlag = 72;
                }
                Log.i(tag, message);
            }
        }

        public static void logVarargs(String tag, String message, String... args) {
        }

        /**
         * Returns the tag with a fixed suffix appended, built in a StringBuilder seeded from the
         * tag.
         */
        @Nonnull
        private static String appendSuffix(String tag) {
            StringBuilder sb = StringBuilderFactory.create(tag);
            char firstChar = (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53f2);
            char secondChar = (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a6);
            if ((oneValue + stateValue) * stateValue % twoValue != 0) {
                stateValue = getNineteen();
                resultFlag = 56;
            }
            String suffix = StringDecoder.decodeIndexed("", firstChar, secondChar);
            return sb.append(suffix).toString();
        }
    }
}
