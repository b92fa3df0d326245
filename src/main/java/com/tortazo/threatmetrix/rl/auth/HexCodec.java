package com.tortazo.threatmetrix.rl.auth;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    public static int mValueA;
    public static int mValueB = getSeventySix();
    private static final char[] HEX_DIGITS = StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9EBB5373), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1A884C68), (char) (SeedGenerator.nextSeed() ^ 0x52D6BE9B)).toCharArray();
    public static int mValueD = getTwo();
    public static int mValueE = getOne();

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public static int getSeventyThree() {
        return 73;
    }

    private static int getSeventySix() {
        return 76;
    }

    private static int hexValue(char c) throws Throwable {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('A' <= c && c <= 'F') {
            int snapshot = mValueB;
            Method checkMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259db),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53b7),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259d0),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a3)));
            Object checkValue;
            try {
                checkValue = checkMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Opaque consistency check; on mismatch the counters are refreshed reflectively.
            if ((((Integer) checkValue).intValue() + snapshot) * mValueB % mValueD != mValueA) {
                mValueB = 12;
                Method refreshMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259dc),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53af)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259ec),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95)));
                Object refreshed;
                try {
                    refreshed = refreshMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                mValueA = (Integer) refreshed;
            }
            return (c - 'A') + 10;
        }
        if ('a' <= c && c <= 'f') {
            int valueF = (c - 'a') + 10;
            int snapshot = mValueB;
            Method checkMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be56),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625971),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6bea1),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c3b),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be9b)));
            Object checkValue;
            try {
                checkValue = checkMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((((Integer) checkValue).intValue() + snapshot) * mValueB % mValueD != mValueA) {
                mValueB = 58;
                Method refreshMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be1c),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5304),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a6)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be03),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)));
                Object refreshed;
                try {
                    refreshed = refreshMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                mValueA = (Integer) refreshed;
            }
            return valueF;
        }
        return -1;
    }

    public static byte[] decodeHex(String str) {
        try {
            int len = str.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                int snapshot = mValueB;
                if ((mValueE + snapshot) * snapshot % mValueD != mValueA) {
                    Method checkMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ca5),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be66),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362594e),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be59),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)));
                    Object checkValue;
                    try {
                        checkValue = checkMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (e0_2.d((Integer) checkValue, snapshot, snapshot) % mValueD != 0) {
                        Method firstMethod = Class.forName(StringDecoder.decodeIndexed("",
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be3c),
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be99)))
                                .getMethod(StringDecoder.decodeString("",
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be25),
                                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53eb),
                                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a0)));
                        Object firstValue;
                        try {
                            firstValue = firstMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        mValueB = (Integer) firstValue;
                        Method secondMethod = Class.forName(StringDecoder.decodeIndexed("",
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6bebb),
                                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)))
                                .getMethod(StringDecoder.decodeIndexed("",
                                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625918),
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e)));
                        Object secondValue;
                        try {
                            secondValue = secondMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        mValueA = (Integer) secondValue;
                    }
                    Method firstMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb537c),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be9b)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6bee6),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be4b),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5)));
                    Object firstValue;
                    try {
                        firstValue = firstMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    mValueB = (Integer) firstValue;
                    Method secondMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625934),
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5367),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be86),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a5)));
                    Object secondValue;
                    try {
                        secondValue = secondMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    mValueA = (Integer) secondValue;
                }
                // Each nibble is resolved through a reflectively looked-up char-to-int method.
                Object[] highArgs = new Object[1];
                char highChar = str.charAt(i);
                Method highMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362595d),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)))
                        .getDeclaredMethod(StringDecoder.decodeIndexed("",
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb536a),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)), char.class);
                highArgs[0] = highChar;
                Object highValue;
                try {
                    highValue = highMethod.invoke(null, highArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int result = (Integer) highValue;
                Object[] lowArgs = new Object[1];
                char lowChar = str.charAt(i + 1);
                Method lowMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb530d),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)))
                        .getDeclaredMethod(StringDecoder.decodeString("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362593c),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625973),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95)), char.class);
                lowArgs[0] = lowChar;
                Object lowValue;
                try {
                    lowValue = lowMethod.invoke(null, lowArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int result2 = (Integer) lowValue;
                data[i / 2] = (byte) ((result * 16) + result2);
            }
            return data;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String encodeHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte value : data) {
            hex.append(HEX_DIGITS[(value >> 4) & 15]);
            hex.append(HEX_DIGITS[value & 15]);
        }
        return hex.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
