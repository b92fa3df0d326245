/*
 * Converts between hexadecimal text and byte arrays. The static initializer fills the digit table
 * used for encoding with a string built by StringDecoder. Along the way it calls no-argument
 * static methods found by reflection and uses their int results to set the shared static fields
 * pivot, seed and expected. hexToBytes reads two characters per byte and turns each into a nibble
 * through a reflectively found static method that takes a char. bytesToHex indexes the digit table
 * with each byte's two nibbles. Both conversion methods re-test and may reassign the shared fields
 * between steps, but those fields never enter the bytes or text they return.
 */
package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All state is static, so every caller shares pivot, seed and expected, and the reassignments made
 * by each call persist into later calls.
 */
public class HexCodec {
    /**
     * Divisor for the parity tests below. With 2, x % modulus gives 0 or 1 for non-negative x and
     * 0 or -1 for negative x, because Java's remainder takes the sign of the dividend.
     */
    public static int modulus = 2;
    public static int seed;
    public static int pivot;
    public static int expected;
    /**
     * Digit table for bytesToHex, indexed by nibble values 0 to 15, so it must hold at least 16
     * characters; it is assigned once, in the static initializer.
     */
    private static final char[] hexDigits;

    static {
        // Runs once when the class is initialized. Any Throwable goes through rethrow, so
        // initialization fails and the JVM refuses later uses of the class.
        try {
            // pivot starts at 77 (0 + 77) and seed at 1.
            pivot = zero() + 77;
            seed = one();
            char first = (char) (RotatingHashState.getInitializedHash() ^ 0xcf279996);
            int second = SplitMixGenerator.nextInt();
            // Class and method names are built at run time by StringDecoder from characters XORed
            // with provider and generator values. The method found must be public, static and take
            // no arguments, since getMethod gets no parameter types and invoke gets a null
            // receiver.
            Method ivOffsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a4c),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d42)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799be),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27def),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ad)));
            Object ivOffsetResult;
            try {
                ivOffsetResult = ivOffsetMethod.invoke(null);
            } catch (InvocationTargetException e) {
                // Throwing the cause makes the invoked method's own exception the one that reaches
                // the outer catch, rather than the reflection wrapper.
                throw e.getCause();
            }
            // The result is unboxed as an Integer, so a method that returns another type fails
            // here with ClassCastException.
            int ivOffset = (Integer) ivOffsetResult;
            char ivks = (char) (ConstantProvider1.getValue() ^ 0x8bfdf98a);
            char keyParts = (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a69);
            char ivParams = (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa2);
            Method factorMethod = Class.forName(StringDecoder.decodeString("", ivks, keyParts, ivParams))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aab),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf972),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9)));
            Object factorResult;
            try {
                factorResult = factorMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The two reflected results are combined by e0_2.d, and only an odd combined value
            // enters the branch below.
            int hexDigitsValue = e0_2.d((Integer) factorResult, ivOffset, ivOffset);
            if (hexDigitsValue % modulus != 0) {
                int pivotValue = pivot;
                // On a miss, pivot becomes 24 and expected becomes 73 (2 * 36 + 1). Inside this
                // branch both are then overwritten by the reflected pivot value and by 40.
                if (e0_2.b(seed, pivotValue, pivotValue, modulus) != expected) {
                    pivot = zero() + 24;
                    expected = two() * 36 + 1;
                }
                Method pivotMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf991),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa7)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf950),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ba),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)));
                Object pivotResult;
                try {
                    pivotResult = pivotMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                pivot = (Integer) pivotResult;
                expected = 40;
            }
            // The digit table is built from first and second, captured at the start of the block,
            // and not from any reflected result.
            char[] salt = StringDecoder.decodeIndexed("", first, (char) (second ^ 0x18ad0aa3)).toCharArray();
            hexDigits = salt;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Constant helpers used in the arithmetic of this class; for example, zero() + 77 gives 77 and
     * zero() * 4 - 1 gives -1.
     */
    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int fifty() {
        return 50;
    }

    /**
     * Maps one hex character to its value 0 to 15 in either letter case. For example, '7' gives 55
     * - 48 = 7, 'C' gives 67 - 65 + 10 = 12 and 'c' gives 99 - 97 + 10 = 12.
     */
    private static int hexDigitValue(char c) throws Throwable {
        if ('0' <= c && c <= '9') {
            return c - 48;
        } else if ('A' <= c && c <= 'F') {
            // Only upper-case letters run the checks below. They may reset pivot, seed and
            // expected, but the returned value depends only on c.
            int pivotCopy = pivot;
            Method checkMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27de6),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d73),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c1),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa1)));
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // With pivot 77 and a reflected result of 3, this is (3 + 77) * 77 % 2 = 6160 % 2 = 0.
            int pivotValue = (((Integer) checkResult).intValue() + pivotCopy) * pivot % modulus;
            Method seedMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa9),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf279941),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0acd),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9)));
            Object seedResult;
            try {
                seedResult = seedMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedValue = ((Integer) seedResult).intValue();
            if (pivotValue != seedValue) {
                // On a mismatch, pivot becomes 32 (0 + 2 * 16) and seed becomes 82.
                pivot = zero() + two() * 16;
                seed = zero() + one() * 82;
            }
            int hexVal = c - 65 + 10;
            int secondPivot = pivot;
            // With seed 1 and pivot 77, the test value is 78 * 77 % 2 = 0. Only when it differs
            // from expected is pivot set to 72 and expected reloaded by reflection.
            if ((seed + secondPivot) * secondPivot % modulus != expected) {
                pivot = fifty() + 22;
                Method expectedMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf949),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d21),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a0f),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf98d),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d43)));
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            return hexVal;
        } else if ('a' <= c && c <= 'f') {
            return c - 97 + 10;
        } else {
            // Any other character yields -1 (0 * 4 - 1).
            return zero() * 4 - 1;
        }
    }

    /**
     * Decodes each pair of characters into one byte. An empty string gives an empty array, and
     * null fails at hex.length(). With an odd length the last pass reads hex.charAt(len) and
     * throws StringIndexOutOfBoundsException, so callers must pass an even length.
     */
    public static byte[] hexToBytes(String hex) throws Throwable {
        int len = hex.length();
        byte[] bytes = new byte[len / 2];
        for (int i = zero(); i < len; i += two()) {
            char highChar = hex.charAt(i);
            // The high nibble comes from a declared static method taking one char, found by
            // reflection on every pass; its result must box to an Integer.
            Method highMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799f2),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0)))
                    .getDeclaredMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf908),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aaa)), char.class);
            Object highResult;
            try {
                highResult = highMethod.invoke(null, highChar);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int high = (Integer) highResult;
            char lowChar = hex.charAt(i + 1);
            Method lowMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf942),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf962),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf279983),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf27994d),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d44)), char.class);
            Object lowResult;
            try {
                lowResult = lowMethod.invoke(null, lowChar);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int low = (Integer) lowResult;
            // For "7f" this gives 7 * 16 + 15 = 127. For "ff" it gives 255, which the byte cast
            // stores as -1. Only the two nibbles feed the byte.
            bytes[i / 2] = (byte) (high * 16 + low);
            int pivotValue = pivot;
            // After each byte, an odd test value reloads pivot and seed by reflection. The test
            // uses values left by earlier iterations and earlier calls, so the state carries
            // across bytes.
            if ((seed + pivotValue) * pivotValue % modulus != zero()) {
                Method pivotMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c4),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d40)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d1d),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d45)));
                Object pivotResult;
                try {
                    pivotResult = pivotMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                pivot = (Integer) pivotResult;
                Method seedMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf279927),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799bf),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a0f),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5)));
                Object seedResult;
                try {
                    seedResult = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seed = (Integer) seedResult;
            }
        }
        return bytes;
    }

    /**
     * Encodes each byte as two characters from hexDigits, high nibble first. An empty array gives
     * an empty string, and a null array fails at bytes.length after the opening check.
     */
    public static String bytesToHex(byte[] bytes) throws Throwable {
        int low = pivot;
        Method checkMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantProvider1.getValue() ^ 0x8bfdf97f),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7)))
                .getMethod(StringDecoder.decodeString("",
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf279946),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d75),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5)));
        Object checkResult;
        try {
            checkResult = checkMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // If the e0_2.d value is odd, pivot becomes 50 and expected is reloaded by reflection
        // before the loop begins.
        if (e0_2.d((Integer) checkResult, low, low) % modulus != zero()) {
            pivot = fifty();
            Method expectedMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d68),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d47)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ade),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d47)));
            Object expectedResult;
            try {
                expectedResult = expectedMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) expectedResult;
        }
        // Capacity is exactly two characters per byte, which is the final length.
        StringBuilder hexString = new StringBuilder(bytes.length * two());
        for (byte b : bytes) {
            char[] cArr = hexDigits;
            // The mask is needed because a byte is sign-extended before shifting. For example,
            // (byte) 0xA5 is -91, -91 >> 4 is -6, and -6 & 0xf is 10, while b & 0xf gives 5.
            int highNibble = (b >> 4) & 0xf;
            int pivotValue = pivot;
            int product = (seed + pivotValue) * pivotValue;
            Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf27990d),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d48)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9c7),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a0)));
            Object divisorResult;
            try {
                divisorResult = divisorMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor comes from a reflected call on every byte, and a zero result would make
            // % throw ArithmeticException. A non-zero remainder reloads pivot and expected, which
            // changes the next iteration's product but not this byte's characters.
            if (product % ((Integer) divisorResult).intValue() != zero()) {
                Method pivotMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf279962),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ad)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0afa),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)));
                Object pivotResult;
                try {
                    pivotResult = pivotMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                pivot = (Integer) pivotResult;
                Method expectedMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d15),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf27991d),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d45)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a96),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9aa)));
                Object expectedResult;
                try {
                    expectedResult = expectedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedResult;
            }
            // Both characters come from the table set in the static initializer, so the output
            // depends only on that table and the byte.
            hexString.append(cArr[highNibble]);
            hexString.append(cArr[b & 0xf]);
        }
        return hexString.toString();
    }

    // Throws any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original Throwable is thrown unchanged. The RuntimeException return type lets callers
        // write throw rethrow(...), so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
