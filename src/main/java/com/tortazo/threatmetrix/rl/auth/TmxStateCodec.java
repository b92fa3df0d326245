/*
 * Int-mixing routines: decodeValueA, decodeValueB and decodeValueC combine a state int with bits
 * of a long key, and transformValue with the state alone, using shifts, XORs, products and hex
 * numbers parsed from StringDecoder output. Intermediate values go to static methods found at
 * runtime through Class.forName and getMethod, with names that StringDecoder builds from chars
 * taken from AuthKeyProviderA, AuthKeyProviderC, SeedGenerator and RandomStateGenerator. All four
 * methods share the static key fields: they test (stateKeyA + stateKeyB) * stateKeyA % stateKeyC
 * and, on a mismatch, overwrite stateKeyA or stateResult, so one call can change how later calls
 * branch. Every reflective invoke unwraps InvocationTargetException, so callers see the invoked
 * method's own exception.
 */
package com.tortazo.threatmetrix.rl.auth;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Integer mixing helpers whose steps are resolved through reflection on encoded names.
 */
public class TmxStateCodec {
    /**
     * These fields are public, static and unlocked, shared by every call; with the initial values
     * the test is (1 + 28) * 28 % 2 = 812 % 2 = 0, which equals the default stateResult of 0, so
     * the rewriting blocks are skipped.
     */
    public static int stateKeyA = 28;
    public static int stateKeyB = 1;
    public static int stateKeyC = 2;
    /**
     * Starts at the int default of 0 and is later set either to fixed numbers or to the Integer
     * returned by a reflected no-argument method.
     */
    public static int stateResult;

    public static int decodeValueA(int state, long key) throws Throwable {
        // Shift binds tighter than XOR, so this is ((state ^ 0x1e6af4a) << 7) ^ 0x41; bits shifted
        // past bit 31 are lost.
        int mixedState = (state ^ 0x1e6af4a) << 7 ^ 0x41;
        // Integer.parseInt with radix 16 throws NumberFormatException if the decoded text is not a
        // hex number, and that exception leaves this method.
        int seed = (int) (0xffL & key) ^ Integer.parseInt(StringDecoder.decodeString("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362599a), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c33),
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)), 16);
        int shiftKey = RandomStateGenerator.seedValue() ^ 0x9ebb5383;
        int keyA = TmxStateCodec.stateKeyA;
        if ((stateKeyB + keyA) * keyA % stateKeyC != stateResult) {
            TmxStateCodec.stateKeyA = 79;
            stateResult = 61;
        }
        // Java uses only the low five bits of an int shift count, so a parsed value of 650 shifts
        // by 0, 651 by 1, and a negative count such as -650 shifts by 22.
        int shiftedValue = (seed << Integer.parseInt(StringDecoder.decodeIndexed("", (char) shiftKey,
                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)), 16) - 650) + seed;
        int quadrupled = seed << 2;
        int keyA1 = TmxStateCodec.stateKeyA;
        if ((stateKeyB + keyA1) * keyA1 % stateKeyC != stateResult) {
            TmxStateCodec.stateKeyA = 1;
            // invoke with a null target only works on a static method; the Integer it returns
            // replaces stateResult.
            Method method = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be67), (char) (SeedGenerator.nextSeed() ^ 0x52d6be99)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be9b), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateResult = (Integer) result;
        }
        Object[] args = new Object[1];
        Object[] mixArgs = new Object[1];
        Class<?> mixClass = Class.forName(StringDecoder.decodeString("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259ff), (char) (SeedGenerator.nextSeed() ^ 0x52d6be81),
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)));
        String mixMethodName = StringDecoder.decodeString("",
                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cae), (char) (SeedGenerator.nextSeed() ^ 0x52d6be84),
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5));
        Class[] parameterTypes = new Class[1];
        // The same int.class entry is kept in intType and reused for the final getMethod lookup.
        Class intType = parameterTypes[0] = int.class;
        Method method = mixClass.getMethod(mixMethodName, parameterTypes);
        // Equals 5 * seed * shiftedValue + seed, with int overflow wrapping silently.
        mixArgs[0] = (quadrupled + seed) * shiftedValue + seed;
        Object result;
        try {
            result = method.invoke(null, mixArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Precedence makes this mixedState ^ result ^ ((parsed + 20) << (key & 0xf)); for example
        // a parsed 0 and a key ending in nibble 3 give 20 << 3 = 160 as the last term.
        int combined = mixedState ^ ((Integer) result).intValue() ^ Integer.parseInt(StringDecoder.decodeIndexed("",
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5309),
                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)), 16) + 20 << (byte) (int) (key & 0xfL);
        Method finalMethod = Class.forName(StringDecoder.decodeString("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259da), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cdb),
                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)))
                .getMethod(StringDecoder.decodeString("",
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb531d),
                (char) (SeedGenerator.nextSeed() ^ 0x52d6be6c), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95)), intType);
        args[0] = combined;
        Object finalResult;
        try {
            finalResult = finalMethod.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) finalResult;
    }

    public static int decodeValueB(int state, long key) {
        // Every throwable from the body is caught below and rethrown unchecked, which is why this
        // method declares no throws clause.
        try {
            // The low key byte (0 to 255) is XORed with 0x8fc77, so a key ending in 0x00 gives
            // 588919.
            int seedLow = (int) (key & 0xffL) ^ 0x8fc77;
            // Masking with 0xf and adding 1 yields a radix from 1 to 16; a masked 0 gives radix 1,
            // which Integer.parseInt rejects with NumberFormatException.
            int radix = (Integer.parseInt(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6beb6), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259c4),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)), 16) & 0xf) + 1;
            // The arithmetic right shift by 18 keeps the sign of the parsed value.
            int shift = Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c46), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)),
                    radix) >> 18;
            int quadrupled = seedLow << 2;
            int product = shift * seedLow * quadrupled + (seedLow * seedLow + seedLow);
            int keyA = TmxStateCodec.stateKeyA;
            int keyB = TmxStateCodec.stateKeyB;
            int keyC = TmxStateCodec.stateKeyC;
            if ((keyA + keyB) * keyA % keyC != stateResult) {
                TmxStateCodec.stateKeyA = 78;
                stateResult = 85;
            }
            int shiftedProduct = quadrupled * (seedLow << shift);
            int keyA1 = TmxStateCodec.stateKeyA;
            // keyB and keyC were read before the reset above, but stateKeyA is reread so this test
            // sees any new value.
            if (e0_2.b(keyB, keyA1, keyA1, keyC) != stateResult) {
                TmxStateCodec.stateKeyA = 83;
                Method method = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6becc),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be98)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259ad),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96)));
                Object[] args = new Object[0];
                Object result;
                try {
                    result = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateResult = (Integer) result;
            }
            Object[] args = new Object[1];
            Method method = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6bed9),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ae)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be20), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259fa),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)), int.class);
            args[0] = product + shiftedProduct;
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The reflected result only flips bits of the incoming state; the key affects the
            // output solely through that result.
            return state ^ ((Integer) result).intValue();
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword only lets the compiler
            // accept the missing return.
            throw rethrowUnchecked(thrown);
        }
    }

    public static int decodeValueC(int state, long key) throws Throwable {
        // Only the low four bits of the key are kept, giving a shift count of 0 to 15.
        byte seedLow = (byte) (int) (key & 0xfL);
        int keyA = TmxStateCodec.stateKeyA;
        int keyB = TmxStateCodec.stateKeyB;
        int keyC = TmxStateCodec.stateKeyC;
        // The fields are read once here, so both tests below compare the same snapshot even though
        // the block writes to the fields.
        int check = (keyA + keyB) * keyA % keyC;
        int result0 = TmxStateCodec.stateResult;
        if (check != result0) {
            if (e0_2.b(keyB, keyA, keyA, keyC) != result0) {
                TmxStateCodec.stateKeyA = 73;
                TmxStateCodec.stateResult = 95;
            }
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625908), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259eb),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be98)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6befe), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9c)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflected call's result becomes the new stateKeyA, and stateResult is then fixed
            // at 93.
            TmxStateCodec.stateKeyA = (Integer) result;
            TmxStateCodec.stateResult = 93;
        }
        Object[] args = new Object[1];
        Method method = Class.forName(StringDecoder.decodeString("",
                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c46),
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a2),
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53bf),
                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9d)), int.class);
        // Shift binds tighter than XOR, so this is state ^ (156 << seedLow); a seedLow of 2 XORs
        // in 624.
        args[0] = state ^ 156 << seedLow;
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) result;
    }

    /**
     * The return value depends only on state: the state checks below change the shared fields but
     * never mixedKey.
     */
    public static int transformValue(int state) throws Throwable {
        int step1 = state << 7;
        int keyA = TmxStateCodec.stateKeyA;
        int keyB = TmxStateCodec.stateKeyB;
        int keyC = TmxStateCodec.stateKeyC;
        // Unlike the decode methods, this test and the one at the e0_2.b call compare against 0
        // rather than stateResult.
        if ((keyA + keyB) * keyA % keyC != 0) {
            TmxStateCodec.stateKeyA = 64;
            stateResult = 41;
        }
        // For example a state of 1 gives 128 ^ 0xf357a541 = 0xf357a5c1.
        int mixedKey = step1 ^ 0xf357a541;
        int keyA1 = TmxStateCodec.stateKeyA;
        if (e0_2.b(keyB, keyA1, keyA1, keyC) != 0) {
            // Two reflected no-argument calls run in order: the first result replaces stateKeyA,
            // the second replaces stateResult.
            Method method = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be81),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a4)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5358),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a2)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TmxStateCodec.stateKeyA = (Integer) result;
            Method method1 = Class.forName(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc6),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb533f),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be73), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259ef),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)));
            Object[] args1 = new Object[0];
            Object result1;
            try {
                result1 = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateResult = (Integer) result1;
        }
        return mixedKey;
    }

    /**
     * Returns the fixed value 97 and reads none of the shared fields.
     */
    public static int baseValue() {
        return 97;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
