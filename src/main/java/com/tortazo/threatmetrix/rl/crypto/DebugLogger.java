package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.util.Log;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

public class DebugLogger {
    // State of the opaque checks; the reflective lookups below only update it.
    public static int predicateModulus = 2;
    public static int predicateOffset = 1;
    public static int predicateSeed;
    public static int predicateExpected;
    private static final String TAG;
    private long startTime;
    private final String prefix;

    static {
        try {
            DebugLogger.predicateSeed = 36;
            char tagKey = (char) (ShiftMixRandom.nextInt() ^ 0x15a6cf2);
            int seed = DebugLogger.predicateSeed;
            if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
                DebugLogger.predicateSeed = 5;
                Method expectedGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6738c),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab605), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cd0),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)));
                Object[] args = new Object[0];
                Object result;
                try {
                    result = expectedGetter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                predicateExpected = (Integer) result;
            }
            TAG = StringDecoder.decodeIndexed("", tagKey,
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67324));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DebugLogger(String prefix) {
        this.prefix = prefix;
    }

    public static void debug(String s) throws Throwable {
        char tagKey = (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab66e);
        int tagMask = ShiftMixRandom.nextInt();
        int seed = DebugLogger.predicateSeed;
        Method baseGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673b8),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67320)))
                .getMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6736c), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce7),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)));
        Object[] baseArgs = new Object[0];
        Object baseResult;
        try {
            baseResult = baseGetter.invoke(null, baseArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int product = (((Integer) baseResult).intValue() + seed) * DebugLogger.predicateSeed;
        Method modulusGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298120),
                (char) (XorShift128Random.nextInt() ^ 0xd7298117)))
                .getMethod(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981f1),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67354), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)));
        Object[] modulusArgs = new Object[0];
        Object modulusResult;
        try {
            modulusResult = modulusGetter.invoke(null, modulusArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int remainder = product % ((Integer) modulusResult).intValue();
        Method expectedGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6730d),
                (char) (XorShift128Random.nextInt() ^ 0xd729811f)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6734e),
                (char) (XorShift128Random.nextInt() ^ 0xd729811b)));
        Object[] expectedArgs = new Object[0];
        Object expectedResult;
        try {
            expectedResult = expectedGetter.invoke(null, expectedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (remainder != ((Integer) expectedResult).intValue()) {
            DebugLogger.predicateSeed = 6;
            Method offsetGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6d5), (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c81), (char) (XorShift128Random.nextInt() ^ 0xd72981c8),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)));
            Object[] offsetArgs = new Object[0];
            Object offsetResult;
            try {
                offsetResult = offsetGetter.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            predicateOffset = (Integer) offsetResult;
            Method addendGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c73), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67347), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab69a),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)));
            Object[] addendArgs = new Object[0];
            Object addendResult;
            try {
                addendResult = addendGetter.invoke(null, addendArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) addendResult).intValue() + predicateOffset;
            Method factorGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6a6), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb2),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)));
            Object[] factorArgs = new Object[0];
            Object factorResult;
            try {
                factorResult = factorGetter.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) factorResult).intValue() * sum % predicateModulus != predicateExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67312),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c2)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6bf), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab647),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)));
                Object[] seedArgs = new Object[0];
                Object seedResult;
                try {
                    seedResult = seedGetter.invoke(null, seedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                DebugLogger.predicateSeed = (Integer) seedResult;
                predicateExpected = 78;
            }
        }
        Log.d(StringDecoder.decodeString("", tagKey, (char) (tagMask ^ 0x15a6c45),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)), s);
    }

    public static void info(String s) throws Throwable {
        Method valueGetter = Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67397), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c2e),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)))
                .getMethod(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd729816f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab630),
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = valueGetter.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        int offset = DebugLogger.predicateOffset;
        int modulus = DebugLogger.predicateModulus;
        if ((value + offset) * value % modulus != 0) {
            int seed = DebugLogger.predicateSeed;
            if (e0_2.b(offset, seed, seed, modulus) != 0) {
                DebugLogger.predicateSeed = 4;
                Method innerOffsetGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67394),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298109),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732b),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)));
                Object[] innerOffsetArgs = new Object[0];
                Object innerOffsetResult;
                try {
                    innerOffsetResult = innerOffsetGetter.invoke(null, innerOffsetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                DebugLogger.predicateOffset = (Integer) innerOffsetResult;
            }
            Method offsetGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729811b),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673b8), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)));
            Object[] offsetArgs = new Object[0];
            Object offsetResult;
            try {
                offsetResult = offsetGetter.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateOffset = (Integer) offsetResult;
        }
        Log.i(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb9),
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6ceb)), s);
    }

    public static void warn(String s) throws Throwable {
        Log.w(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb0),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab680), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)), s);
        int seed = DebugLogger.predicateSeed;
        Method firstGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67343),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)))
                .getMethod(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298180),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6734c), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)));
        Object[] firstArgs = new Object[0];
        Object firstResult;
        try {
            firstResult = firstGetter.invoke(null, firstArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((((Integer) firstResult).intValue() + seed) * DebugLogger.predicateSeed % predicateModulus
                != predicateExpected) {
            DebugLogger.predicateSeed = 86;
            Method expectedGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab601), (char) (XorShift128Random.nextInt() ^ 0xd72981da),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673aa),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298117)));
            Object[] expectedArgs = new Object[0];
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            predicateExpected = (Integer) expectedResult;
        }
        int currentSeed = DebugLogger.predicateSeed;
        Method secondGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981c3),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)))
                .getMethod(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c76),
                (char) (0x15a6cea ^ ShiftMixRandom.nextInt())));
        Object[] secondArgs = new Object[0];
        Object secondResult;
        try {
            secondResult = secondGetter.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((((Integer) secondResult).intValue() + currentSeed) * DebugLogger.predicateSeed % predicateModulus
                != predicateExpected) {
            DebugLogger.predicateSeed = 15;
            predicateExpected = 92;
        }
    }

    public static String crc32Hex(String s) throws Throwable {
        CRC32 crc = new CRC32();
        int seed = DebugLogger.predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            DebugLogger.predicateSeed = 38;
            Method expectedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67319),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298106), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = expectedGetter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            predicateExpected = (Integer) result;
        }
        crc.update(s.getBytes());
        long value = crc.getValue();
        int currentSeed = DebugLogger.predicateSeed;
        if ((predicateOffset + currentSeed) * currentSeed % predicateModulus != predicateExpected) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6734a), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab608), (char) (XorShift128Random.nextInt() ^ 0xd7298165),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = seedGetter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) result;
            predicateExpected = 35;
        }
        return Integer.toHexString((int) value);
    }

    public static void error(String s) throws Throwable {
        int tagMask = BhsKeyProviderD.nextKeyPart();
        int seed = DebugLogger.predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298142), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298124), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)));
            Object[] seedArgs = new Object[0];
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) seedResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c1d), (char) (XorShift128Random.nextInt() ^ 0xd729811b),
                    (char) (0xd729811b ^ XorShift128Random.nextInt())))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab61d), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673cd),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811a)));
            Object[] expectedArgs = new Object[0];
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int expected = predicateExpected = (Integer) expectedResult;
            int currentSeed = DebugLogger.predicateSeed;
            if ((predicateOffset + currentSeed) * currentSeed % predicateModulus != expected) {
                DebugLogger.predicateSeed = 50;
                predicateExpected = 39;
            }
        }
        Log.e(StringDecoder.decodeIndexed("", (char) (tagMask ^ 0x82a6732b),
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)), s);
    }

    public static DebugLogger create(String s) throws Throwable {
        DebugLogger logger = new DebugLogger(s);
        Method method = Class.forName(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd729816c), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)))
                .getMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab649), (char) (XorShift128Random.nextInt() ^ 0xd72981f4),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)));
        Object[] args = new Object[0];
        try {
            method.invoke(logger, args);
            return logger;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFive() {
        return 5;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public void errorWithPrefix(String s) throws Throwable {
        int tagKey = XorShift128Random.nextInt() ^ 0xd72981fe;
        Method valueGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cf2), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)))
                .getMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67369),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a3), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
        Object[] args = new Object[0];
        Object result;
        try {
            result = valueGetter.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        if ((predicateOffset + value) * value % predicateModulus != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6ca1), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729815c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c2)));
            Object[] seedArgs = new Object[0];
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) seedResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673ec),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981ab), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f2), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a1),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
            Object[] expectedArgs = new Object[0];
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            predicateExpected = (Integer) expectedResult;
        }
        String tag = StringDecoder.decodeIndexed("", (char) tagKey,
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec));
        StringBuilder builder = new StringBuilder().append(prefix);
        char separatorKey = (char) (0xe8aab6f2 ^ BhsKeyProviderC.nextKeyPart());
        int separatorMask = ShiftMixRandom.nextInt() ^ 0x15a6ce0;
        int seed = DebugLogger.predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            DebugLogger.predicateSeed = 77;
            predicateExpected = 70;
        }
        Log.e(tag, builder.append(StringDecoder.decodeIndexed("", separatorKey, (char) separatorMask)).append(s).toString());
    }

    public void infoWithPrefix(String s) throws Throwable {
        String tag = StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab68b),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326));
        StringBuilder builder = new StringBuilder();
        Method addendGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673d5), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cfe), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)));
        Object[] addendArgs = new Object[0];
        Object addendResult;
        try {
            addendResult = addendGetter.invoke(null, addendArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) addendResult).intValue() + predicateOffset;
        Method factorGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c55), (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298116),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)));
        Object[] factorArgs = new Object[0];
        Object factorResult;
        try {
            factorResult = factorGetter.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (((Integer) factorResult).intValue() * sum % predicateModulus != predicateExpected) {
            DebugLogger.predicateSeed = 58;
            predicateExpected = 8;
        }
        Log.i(tag,
                builder.append(prefix)
                .append(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298184),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab62a), (char) (XorShift128Random.nextInt() ^ 0xd729811a)))
                .append(s).toString());
        int seed = DebugLogger.predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab612), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cd0), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)));
            Object[] seedArgs = new Object[0];
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) seedResult;
            Method expectedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab629), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c81), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)));
            Object[] expectedArgs = new Object[0];
            Object expectedResult;
            try {
                expectedResult = expectedGetter.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            predicateExpected = (Integer) expectedResult;
        }
    }

    public void debugWithPrefix(String s) {
        try {
            int tagMask = BhsKeyProviderD.nextKeyPart();
            int seed = DebugLogger.predicateSeed;
            if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd7298128),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd7298199),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298117)));
                Object[] seedArgs = new Object[0];
                Object seedResult;
                try {
                    seedResult = seedGetter.invoke(null, seedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                DebugLogger.predicateSeed = (Integer) seedResult;
                Method expectedGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67386),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ed),
                        (char) (XorShift128Random.nextInt() ^ 0xd729811d)));
                Object[] expectedArgs = new Object[0];
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, expectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                predicateExpected = (Integer) expectedResult;
            }
            String tag = StringDecoder.decodeIndexed("", (char) (tagMask ^ 0x82a673a5),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c2));
            StringBuilder builder = new StringBuilder().append(prefix);
            int currentSeed = DebugLogger.predicateSeed;
            if ((predicateOffset + currentSeed) * currentSeed % predicateModulus != predicateExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab69f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab646),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6736f),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)));
                Object[] args = new Object[0];
                Object result;
                try {
                    result = seedGetter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                DebugLogger.predicateSeed = (Integer) result;
                predicateExpected = 34;
            }
            Log.d(tag,
                    builder.append(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298185),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab652), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)))
                    .append(s).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void startTimer() throws Throwable {
        startTime = System.currentTimeMillis();
        char tagKey = (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab684);
        int seed = DebugLogger.predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f5), (char) (XorShift128Random.nextInt() ^ 0xd7298166),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67324)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = seedGetter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) result;
            predicateExpected = 80;
        }
        String tag = StringDecoder.decodeString("", tagKey, (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab695),
                (char) (XorShift128Random.nextInt() ^ 0xd7298119));
        StringBuilder builder = new StringBuilder();
        int currentSeed = DebugLogger.predicateSeed;
        if ((predicateOffset + currentSeed) * currentSeed % predicateModulus != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd72981ea), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab679), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6e2),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = seedGetter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            DebugLogger.predicateSeed = (Integer) result;
            predicateExpected = 22;
        }
        Log.d(tag, builder.append(prefix)
                .append(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab60b),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326))).toString());
    }

    public void logElapsed() {
        try {
            long elapsed = System.currentTimeMillis() - startTime;
            int seed = DebugLogger.predicateSeed;
            int offset = DebugLogger.predicateOffset;
            int modulus = DebugLogger.predicateModulus;
            int check = (seed + offset) * seed % modulus;
            int expected = DebugLogger.predicateExpected;
            if (check != expected) {
                if (e0_2.b(offset, seed, seed, modulus)
                        != expected) {
                    Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6734d),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732d)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (XorShift128Random.nextInt() ^ 0xd7298167),
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)));
                    Object[] seedArgs = new Object[0];
                    Object seedResult;
                    try {
                        seedResult = seedGetter.invoke(null, seedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    DebugLogger.predicateSeed = (Integer) seedResult;
                    DebugLogger.predicateExpected = 11;
                }
                DebugLogger.predicateSeed = 10;
                Method expectedGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb3), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ca9),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab664), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)));
                Object[] expectedArgs = new Object[0];
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null, expectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                DebugLogger.predicateExpected = (Integer) expectedResult;
            }
            Log.d(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6cbb),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cef)),
                    prefix + StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298137),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67361),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298118)) + elapsed + StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e6),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67342), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void warnWithPrefix(String s) {
        try {
            String tag = StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298149),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6e5), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8));
            StringBuilder builder = new StringBuilder().append(prefix);
            char separatorKey = (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab634);
            int separatorMask = XorShift128Random.nextInt() ^ 0xd729811f;
            int seed = DebugLogger.predicateSeed;
            if ((predicateOffset + seed) * seed % predicateModulus != 0) {
                Method seedGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab66d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6a4),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab607), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)));
                Object[] seedArgs = new Object[0];
                Object seedResult;
                try {
                    seedResult = seedGetter.invoke(null, seedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                DebugLogger.predicateSeed = (Integer) seedResult;
                predicateExpected = 37;
                Method valueGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cda), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c7),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6fd),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298138),
                        (char) (XorShift128Random.nextInt() ^ 0xd729811e)));
                Object[] valueArgs = new Object[0];
                Object valueResult;
                try {
                    valueResult = valueGetter.invoke(null, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int value = (Integer) valueResult;
                Method baseGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f4), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ec),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd7298182),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ceb)));
                Object[] baseArgs = new Object[0];
                Object baseResult;
                try {
                    baseResult = baseGetter.invoke(null, baseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (e0_2.d((Integer) baseResult, value, value) % predicateModulus != 0) {
                    Method newSeedGetter = Class.forName(StringDecoder.decodeString("",
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6cd9),
                            (char) (XorShift128Random.nextInt() ^ 0xd7298133),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (XorShift128Random.nextInt() ^ 0xd72981cd),
                            (char) (XorShift128Random.nextInt() ^ 0xd72981c6),
                            (char) (0x82a67327 ^ BhsKeyProviderD.nextKeyPart())));
                    Object[] newSeedArgs = new Object[0];
                    Object newSeedResult;
                    try {
                        newSeedResult = newSeedGetter.invoke(null, newSeedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    DebugLogger.predicateSeed = (Integer) newSeedResult;
                    predicateExpected = 96;
                }
            }
            Log.w(tag, builder.append(StringDecoder.decodeIndexed("", separatorKey, (char) separatorMask)).append(s).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so callers need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
