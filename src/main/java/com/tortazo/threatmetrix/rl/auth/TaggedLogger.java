/*
 * Writes messages to the Android log at info, warning, error and debug levels, either through
 * static methods that log the given text alone or through instances that put their own tag in
 * front of each message. StringDecoder builds the log tags and message fragments at call time from
 * values taken from the key and seed providers. Before or after logging, most methods run an
 * arithmetic check over the shared public static fields counterA, counterB, modulus and
 * checkValue, sometimes against integers returned by methods found through reflection, and
 * overwrite those fields when the check fails. Because every call reads and writes the same static
 * fields without synchronization, the result of one call's checks depends on all earlier calls. An
 * instance measures elapsed time only when start() runs before logElapsed().
 */
package com.tortazo.threatmetrix.rl.auth;

import android.util.Log;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

public class TaggedLogger
{
    /**
     * Set once by the constructor and put in front of every instance message; a null tag is
     * accepted and appears as the text "null", because StringBuilder.append and string
     * concatenation both render null that way.
     */
    private final String tag;
    /**
     * Assigned exactly once, in the static initializer, from a decoded string; being static final,
     * it must be assigned before that block can finish normally.
     */
    private static final String tagPrefix;
    /**
     * Divisor for the remainder checks; it is public and mutable, and if it is set to 0 every
     * check that uses it throws ArithmeticException before anything is logged.
     */
    public static int modulus = 2;
    /**
     * Epoch milliseconds recorded by start(); it stays 0 until then, which logElapsed() does not
     * guard against.
     */
    private long startTime;
    /**
     * Initial pair used by the checks: with counterA 1, counterB 15 and modulus 2, (1 + 15) * 15 =
     * 240 and 240 % 2 = 0, so the checks that compare against 0 pass on the first call.
     */
    public static int counterA = 1;
    public static int counterB = 15;
    /**
     * Defaults to 0 and serves as the expected remainder in several checks; methods overwrite it
     * with constants or with reflected results when a check fails.
     */
    public static int checkValue;

    static {
        // Any Throwable from decoding, reflection or unboxing is passed to rethrow. Since this is
        // a static initializer, a non-Error throwable becomes ExceptionInInitializerError, and
        // later uses of the class then fail with NoClassDefFoundError.
        try {
            tagPrefix = StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be0f), (char)(SeedGenerator.nextSeed() ^ 0x52d6be98));
            final int current = counterB;
            // With the initial fields this is (1 + 15) * 15 = 240; int arithmetic, so very large
            // counters would wrap around.
            final int product = (counterA + current) * current;
            // getMethod with no parameter types finds only a public method that takes no
            // arguments, and invoke(null) below works only if that method is static.
            final Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be48), (char)(SeedGenerator.nextSeed() ^ 0x52d6be99)))
                    .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625980), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cbf), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96)));
            final Object divisor;
            try {
                divisor = divisorMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers see the invoked method's own
                // exception instead of InvocationTargetException.
                throw e.getCause();
            }
            // Unboxing throws NullPointerException on a null result and ClassCastException on a
            // non-Integer result. A zero divisor throws ArithmeticException. If the divisor is 2,
            // then 240 % 2 = 0 and this branch is skipped.
            if (product % (Integer) divisor != 0) {
                final Method valueMethod = Class.forName(StringDecoder.decodeString("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be1e), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625992), (char)(SeedGenerator.nextSeed() ^ 0x52d6be99)))
                        .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c40), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5333), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)));
                final Object value;
                try {
                    value = valueMethod.invoke(null);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
                // Replaces counterB with a reflected value, so every later check in every method
                // starts from that value instead of 15.
                counterB = (Integer) value;
                checkValue = 24;
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Stores only the tag. startTime stays 0, so start() must run before logElapsed() can report a
     * true interval.
     */
    public TaggedLogger(final String tag) {
        this.tag = tag;
    }
    
    /**
     * Logs s at info level under a tag decoded after the check. The first character of the tag
     * comes from keyC, which is taken before any reflective lookup. Exceptions from the lookups
     * propagate, and the message is then not logged.
     */
    public static void info(final String s) throws Throwable {
        final int keyC = AuthKeyProviderC.nextKeyPart();
        final int current = counterB;
        final int product = (counterA + current) * current;
        final Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c49), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c92)))
                .getMethod(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5378), (char)(SeedGenerator.nextSeed() ^ 0x52d6be2a), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)));
        final Object divisor;
        try {
            divisor = divisorMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % (Integer) divisor != 0) {
            // Both counters are overwritten here. With these constants, (24 + 71) * 71 = 6745, and
            // 6745 % 2 = 1 while modulus is still 2, so the inner branch runs. With modulus 5 the
            // remainder would be 0 and it would be skipped.
            counterB = 71;
            counterA = 24;
            if ((24 + 71) * 71 % modulus != 0) {
                counterB = 53;
                final Method valueMethod = Class.forName(StringDecoder.decodeString("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be3e), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5367), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a0)))
                        .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884ccc), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x3362595a), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)));
                final Object value;
                try {
                    value = valueMethod.invoke(null);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
                // counterA is replaced by the reflected value, which changes the base for every
                // later check in the class.
                counterA = (Integer) value;
            }
        }
        Log.i(StringDecoder.decodeString("", (char)(keyC ^ 0x33625976), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c6c), (char)(SeedGenerator.nextSeed() ^ 0x52d6be99)), s);
    }
    
    /**
     * Logs s at warning level. tagKey is computed before the check and becomes the first character
     * of the decoded tag.
     */
    public static void warn(final String s) throws Throwable {
        final int tagKey = AuthKeyProviderA.nextKeyPart() ^ 0x1a884cd0;
        final int current = counterB;
        final int base = counterA;
        final int divisor = modulus;
        // On a first call, (15 + 1) * 15 % 2 = 0, which equals the default checkValue of 0, so
        // nothing below runs until some other call has changed the fields.
        if ((current + base) * current % divisor != checkValue) {
            counterB = 50;
            checkValue = 43;
            // Passes base as it was read before counterB was overwritten with 50, and compares the
            // result of e0_2.b with the constant 43 rather than with the field.
            if (e0_2.b(base, 50, 50, divisor) != 43) {
                final Method valueMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb531a), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)))
                        .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5327), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f8)));
                final Object value;
                try {
                    value = valueMethod.invoke(null);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
                counterB = (Integer) value;
                checkValue = 75;
            }
        }
        Log.w(StringDecoder.decodeString("", (char)tagKey, (char)(SeedGenerator.nextSeed() ^ 0x52d6beec), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a2)), s);
    }
    
    /**
     * Returns the constant 0 and touches none of the shared fields.
     */
    public static int zero() {
        return 0;
    }
    
    /**
     * Returns the constant 1 and touches none of the shared fields.
     */
    public static int one() {
        return 1;
    }
    
    /**
     * Logs s at error level after two checks run in sequence. The second check reads counterB
     * again, so it sees the 87 the first check may have written.
     */
    public static void error(final String s) throws Throwable {
        // Both tag characters are taken before the reflective lookups and used only in the final
        // Log.e call. A lookup that throws therefore skips the log.
        final char nextKey = (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884ce9);
        final int keyA = AuthKeyProviderA.nextKeyPart() ^ 0x1a884c1c;
        final int current = counterB;
        final Method lookupMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c42), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259cc), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53af)));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // The reflected integer is combined with counterB through e0_2.d, and the remainder is
        // tested against 0 using the current modulus.
        if (e0_2.d((Integer) looked, current, current) % modulus != 0) {
            counterB = 87;
            final Method valueMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259ed), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a4)))
                    .getMethod(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53ca), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c15), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a6)));
            final Object value;
            try {
                value = valueMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            // checkValue takes the reflected result, which becomes the expected remainder for the
            // check just below.
            checkValue = (Integer) value;
        }
        final int updated = counterB;
        // counterA is read fresh here, so any change made by an earlier reflective call is
        // included.
        if ((counterA + updated) * updated % modulus != checkValue) {
            counterB = 19;
            final Method valueMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259a5), (char)(SeedGenerator.nextSeed() ^ 0x52d6be95)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be3d), (char)(SeedGenerator.nextSeed() ^ 0x52d6be99)));
            final Object value;
            try {
                value = valueMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) value;
        }
        Log.e(StringDecoder.decodeString("", nextKey, (char)keyA, (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)), s);
    }
    
    /**
     * Returns the constant 2 and touches none of the shared fields.
     */
    public static int two() {
        return 2;
    }
    
    /**
     * Returns the constant 63 and touches none of the shared fields.
     */
    public static int sixtyThree() {
        return 63;
    }
    
    /**
     * Returns the CRC-32 of s's bytes as lowercase hexadecimal without leading zeros. An empty
     * string gives CRC 0 and the result "0", a null s throws NullPointerException, and the counter
     * checks never change the returned value.
     */
    public static String crc32Hex(final String s) throws Throwable {
        final int current = counterB;
        // The expected remainder is captured before the reflective call so that it can be compared
        // with that call's integer result further down.
        final int expected = (counterA + current) * current % modulus;
        final Method lookupMethod = Class.forName(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625999), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625973), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f5)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259ed), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a5)));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        final int actual = (Integer) looked;
        final int updated = counterB;
        if ((counterA + updated) * updated % modulus != 0) {
            counterB = 46;
            checkValue = 36;
        }
        // A mismatch only rewrites the shared fields; the CRC below is computed either way.
        if (expected != actual) {
            counterB = 84;
            checkValue = 94;
        }
        final CRC32 crc32 = new CRC32();
        // getBytes() uses the platform default charset, so non-ASCII input hashes to different
        // values under different default charsets.
        crc32.update(s.getBytes());
        // The cast keeps the low 32 bits, and toHexString prints a negative int as its unsigned
        // form, so a CRC of 0xFFFFFFFF gives "ffffffff" and a CRC of 0x0000ABCD gives "abcd".
        return Integer.toHexString((int)crc32.getValue());
    }
    
    /**
     * Logs s at debug level under a decoded tag. This is the only logging method here that runs no
     * check and leaves the shared fields alone.
     */
    public static void debug(final String s) {
        Log.d(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb536b), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625972), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a7)), s);
    }
    
    /**
     * Builds a logger for tag s and updates the shared fields through two constant-valued checks.
     * It then invokes a reflected method on the new instance and returns the instance only if that
     * call returns normally.
     */
    public static TaggedLogger forTag(final String s) throws Throwable {
        final TaggedLogger taggedLogger = new TaggedLogger(s);
        final int current = counterB;
        final int base = counterA;
        final int divisor = modulus;
        // On a first call, 240 % 2 = 0 matches the default checkValue of 0, so the fields keep
        // their values.
        if ((current + base) * current % divisor != checkValue) {
            counterB = 48;
            checkValue = 19;
        }
        final int updated = counterB;
        // Uses counterB as it is after the first check, so the 48 written above, if any, feeds
        // into e0_2.b here.
        if (e0_2.b(base, updated, updated, divisor) != checkValue) {
            counterB = 38;
            checkValue = 82;
        }
        // Reflectively invokes a no-argument method on the new logger
        final Method initMethod = Class.forName(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625938), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53b9), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5354), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)));
        try {
            // If the invoked method throws, its cause propagates and the new logger is dropped,
            // because the return is never reached.
            initMethod.invoke(taggedLogger);
            return taggedLogger;
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
    }
    
    /**
     * Logs this.tag, then a decoded string, then s at debug level. The tag and the prefix are
     * decoded before the checks, so their provider calls always happen, even when a later lookup
     * throws.
     */
    public void logDebug(final String s) throws Throwable {
        final String string = StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884ccf), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9f));
        final StringBuilder sb = new StringBuilder().append(this.tag)
                .append(StringDecoder.decodeString("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be9f), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53d2), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)));
        final int current = counterB;
        final int expected = (counterA + current) * current % modulus;
        final Method lookupMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259c9), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be49), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // The remainder captured before the lookup is compared with the looked-up integer; a
        // mismatch sets counterB to 91 and clears checkValue.
        if (expected != (Integer) looked) {
            counterB = 91;
            checkValue = 0;
        }
        final int updated = counterB;
        // Recomputed from the current counterB, so a 91 written just above gives (counterA + 91) *
        // 91 as the dividend.
        final int product = (counterA + updated) * updated;
        final Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc8), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a3)))
                .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c27), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625974), (char)(0x336259f2 ^ AuthKeyProviderC.nextKeyPart())));
        final Object divisor;
        try {
            divisor = divisorMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor comes from a reflected call, not from modulus, so a zero result throws
        // ArithmeticException here.
        if (product % (Integer) divisor != 0) {
            final Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53f7), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95)))
                    .getMethod(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5337), (char)(SeedGenerator.nextSeed() ^ 0x52d6beeb), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)));
            final Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            counterB = (Integer) counterValue;
            final Method checkMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5349), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9a)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259ae), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c92)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            // Both counterB and checkValue end up as reflected values, which feed every later
            // call's checks.
            checkValue = (Integer) checkResult;
        }
        // Written only after both checks finish; an exception in either one means nothing is
        // logged.
        Log.d(string, sb.append(s).toString());
    }
    
    /**
     * Logs this.tag, a decoded fragment and s at info level between two checks. The log call
     * happens before the second check, so the message is already written even if that check's
     * reflective call throws.
     */
    public void logInfo(final String s) throws Throwable {
        final String string = StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c0b), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53af));
        final StringBuilder sb = new StringBuilder().append(this.tag);
        // The three characters for the middle fragment are taken before the first check and used
        // only when the message is assembled.
        final char c = (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259e4);
        final char nextKey = (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc2);
        final int nextKey2 = SeedGenerator.nextSeed() ^ 0x52d6be9d;
        final int current = counterB;
        if ((counterA + current) * current % modulus != 0) {
            final Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cb0), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53cf), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a4)));
            final Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            counterB = (Integer) counterValue;
            final Method checkMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cdd), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a6)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625967), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
        Log.i(string, sb.append(StringDecoder.decodeString("", c, nextKey, (char)nextKey2)).append(s).toString());
        final int updated = counterB;
        // Compares with checkValue as the first check may have set it, so a reflected checkValue
        // written above decides whether this branch runs.
        if ((counterA + updated) * updated % modulus != checkValue) {
            counterB = 33;
            final Method checkMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be52), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be85), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a3)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
    }
    
    /**
     * Logs this.tag, a decoded fragment and s at warning level. Before logging, it compares factor
     * * (addend + counterA) % modulus with a looked-up integer; after logging, it runs an e0_2.d
     * check that can reset counterB and checkValue.
     */
    public void logWarning(final String s) throws Throwable {
        final String string = StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625972), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f8));
        final StringBuilder sb = new StringBuilder().append(this.tag);
        final String string2 = StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb532a), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb531d), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f4));
        final Method addendMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc1), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53af)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x3362598e), (char)(SeedGenerator.nextSeed() ^ 0x52d6be94)));
        final Object addend;
        try {
            addend = addendMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // The addend is reflected and counterA is read at this moment; the sum is ordinary int
        // addition and can wrap.
        final int sum = (Integer) addend + counterA;
        final Method factorMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c46), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)))
                .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625960), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c6b), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9f)));
        final Object factor;
        try {
            factor = factorMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // Example: an addend of 3, a counterA of 1 and a factor of 4 give 4 * (3 + 1) % 2 = 0; a
        // looked-up value other than 0 would then send the code into the branch below.
        final int expected = (Integer) factor * sum % modulus;
        final Method lookupMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625948), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f9)))
                .getMethod(StringDecoder.decodeString("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be25), (char)(SeedGenerator.nextSeed() ^ 0x52d6be81), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        if (expected != (Integer) looked) {
            final Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c68), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c91)))
                    .getMethod(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53b0), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x3362592f), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9b)));
            final Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            counterB = (Integer) counterValue;
            final Method checkMethod = Class.forName(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53c9), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5399), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6beec), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53ae)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
        // The message is logged after the first check and before the second, so a failure in the
        // second check cannot remove it.
        Log.w(string, sb.append(string2).append(s).toString());
        final int current = counterB;
        final Method operandMethod = Class.forName(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53b7), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5315), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f6)))
                .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c47), (char)(SeedGenerator.nextSeed() ^ 0x52d6bed4), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)));
        final Object operand;
        try {
            operand = operandMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        // Uses counterB as it was read after logging, together with a reflected operand; on a
        // nonzero remainder checkValue is fixed at 12.
        if (e0_2.d((Integer) operand, current, current) % modulus != 0) {
            final Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be5c), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a5)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5320), (char)(SeedGenerator.nextSeed() ^ 0x52d6be95)));
            final Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            counterB = (Integer) counterValue;
            checkValue = 12;
        }
    }
    
    /**
     * Logs this.tag, a decoded fragment and s at error level. Two tag characters and a seed are
     * taken first, and the seed supplies the third tag character through the XOR in the final
     * call.
     */
    public void logError(final String s) throws Throwable {
        final char c = (char)(SeedGenerator.nextSeed() ^ 0x52d6be6a);
        final char nextKey = (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cba);
        final int seed = SeedGenerator.nextSeed();
        final Method lookupMethod = Class.forName(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53f2), (char)(SeedGenerator.nextSeed() ^ 0x52d6bea5), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9d)))
                .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625945), (char)(SeedGenerator.nextSeed() ^ 0x52d6bed2), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9a)));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        final int value = (Integer) looked;
        final int base = counterA;
        final int divisor = modulus;
        // Squares the reflected value plus counterA, not counterB, so this check depends only on
        // the lookup and the current counterA and modulus.
        if ((value + base) * value % divisor != 0) {
            final int current = counterB;
            if (e0_2.b(base, current, current, divisor) != checkValue) {
                final Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c5e), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a2)))
                        .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c03), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)));
                final Object counterValue;
                try {
                    counterValue = counterMethod.invoke(null);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
                counterB = (Integer) counterValue;
                checkValue = 6;
            }
            // Set to 83 whenever the outer branch runs, so the reflected counterB written just
            // above never survives this call.
            counterB = 83;
            final Method checkMethod = Class.forName(StringDecoder.decodeString("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5391), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c50), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a7)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53bf), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f5)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
        // Uses string concatenation, so a null tag or a null s each appear as "null" in the
        // message.
        Log.e(StringDecoder.decodeString("", c, nextKey, (char)(seed ^ 0x52d6be9a)), this.tag + StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc2), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cbc), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a1)) + s);
    }
    
    /**
     * Logs at debug level the milliseconds since start(), appended after this.tag and a decoded
     * fragment. Without a prior start(), startTime is 0 and the number logged is the full current
     * epoch time.
     */
    public void logElapsed() throws Throwable {
        // Example: start() at 1000 and this call at 1250 give n = 250. The wall clock can move
        // backwards, so n can be negative.
        final long n = System.currentTimeMillis() - this.startTime;
        final String string = StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c8f), (char)(SeedGenerator.nextSeed() ^ 0x52d6be36), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94));
        final StringBuilder sb = new StringBuilder().append(this.tag)
                .append(StringDecoder.decodeIndexed("", (char)(0x1a884c8f ^ AuthKeyProviderA.nextKeyPart()), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9e)))
                .append(n);
        // Taken after the message prefix is built and used only for the closing fragment appended
        // at the end.
        final int keyA = AuthKeyProviderA.nextKeyPart();
        final int current = counterB;
        final int base = counterA;
        final int divisor = modulus;
        if ((current + base) * current % divisor != checkValue) {
            // Inside the outer branch, this check can overwrite the fields with 40 and 14, but the
            // reflected values assigned right after always replace both.
            if (e0_2.b(base, current, current, divisor) != 0) {
                counterB = 40;
                checkValue = 14;
            }
            final Method counterMethod = Class.forName(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x33625935), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cb2), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a2)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53f5), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)));
            final Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            counterB = (Integer) counterValue;
            final Method checkMethod = Class.forName(StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x3362592e), (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c7d), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9d)))
                    .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c43), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9a)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
        // The closing fragment is appended only after the elapsed time, so it always comes last in
        // the message.
        Log.d(string, sb.append(StringDecoder.decodeIndexed("", (char)(keyA ^ 0x1a884c69), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a2))).toString());
    }
    
    /**
     * Records the start time, runs one check, and logs this.tag followed by a decoded fragment at
     * debug level.
     */
    public void start() throws Throwable {
        // Recorded first, so the interval logElapsed reports includes the decoding and reflective
        // lookups below. Calling start() again restarts the interval.
        this.startTime = System.currentTimeMillis();
        final String string = StringDecoder.decodeString("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x3362599d), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5352), (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259f7));
        final StringBuilder sb = new StringBuilder().append(this.tag);
        final char c = (char)(RandomStateGenerator.seedValue() ^ 0x9ebb5346);
        final char nextKey = (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95);
        final Method lookupMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderC.nextKeyPart() ^ 0x336259b8), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9a)))
                .getMethod(StringDecoder.decodeIndexed("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884c26), (char)(0x336259f7 ^ AuthKeyProviderC.nextKeyPart())));
        final Object looked;
        try {
            looked = lookupMethod.invoke(null);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        final int value = (Integer) looked;
        // Uses the looked-up value in place of counterB. Example: a value of 15 with counterA 1
        // and modulus 2 gives 240 % 2 = 0, so the branch is skipped.
        if ((counterA + value) * value % modulus != 0) {
            counterB = 22;
            final Method checkMethod = Class.forName(StringDecoder.decodeIndexed("", (char)(SeedGenerator.nextSeed() ^ 0x52d6be41), (char)(RandomStateGenerator.seedValue() ^ 0x9ebb53a3)))
                    .getMethod(StringDecoder.decodeString("", (char)(AuthKeyProviderA.nextKeyPart() ^ 0x1a884cd0), (char)(SeedGenerator.nextSeed() ^ 0x52d6be65), (char)(SeedGenerator.nextSeed() ^ 0x52d6be9e)));
            final Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) checkResult;
        }
        // c and nextKey were fetched before the lookup, so a failed lookup leaves the provider
        // calls made but nothing logged.
        Log.d(string, sb.append(StringDecoder.decodeIndexed("", c, nextKey)).toString());
    }
    
    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets a caller write "throw rethrow(x)" so
        // the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
