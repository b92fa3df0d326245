/*
 * Keeps a small set of shared static integers (counterBase, divisor, seedValue, expectedResidue)
 * that the static initializer and the methods below read and rewrite. It also drives a chain of
 * static calls whose class and method names come from StringDecoder at run time. The
 * state-checking methods follow one pattern: look up a method with Class.forName and getMethod,
 * invoke it with a null receiver, and cast the result to Integer or Boolean. They then compare an
 * arithmetic mix of the seed against expectedResidue, and fetch a new seed or residue from further
 * calls when the two disagree. runGuardedInit chains calls and passes the first caught Exception
 * to a reporting call, while runSecurityCheck picks one of two follow-up calls from a Boolean
 * result.
 */
package com.tortazo.threatmetrix.rl.auth;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveBootstrap {

    /**
     * Added to the seed in the product (seed + counterBase) * seed; set to 1 in the static block,
     * while getCounterBase returns the literal 1 rather than this field.
     */
    public static int counterBase;

    /**
     * Modulus applied to the seed products; 2 after the static block runs.
     */
    public static int divisor;

    private static String fallbackTag;

    /**
     * Rewritten from constants (79, 73, 45, 64) or from Integer results of the reflective calls,
     * so its value depends on which branches have run.
     */
    public static int seedValue;

    /**
     * Stays at the int default 0 unless the static block or a method assigns it; the remainders
     * computed below are compared against it.
     */
    public static int expectedResidue;

    private static String primaryTag;

    /**
     * Chooses between the three-argument call and the no-argument call in runGuardedInit.
     */
    private static boolean retryEnabled;

    static {
        counterBase = 1;
        try {
            seedValue = 79;
            divisor = 2;
            int currentSeed = seedValue;
            // getMethod with an empty parameter array finds only a public no-argument method,
            // inherited ones included; if the result is not an Integer, the cast below throws
            // ClassCastException, which the catch at the end rethrows.
            Method method = Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be10), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a3))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362593a), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5)), new Class[0]);
            Object result = method.invoke(null, new Object[0]);
            int mixed = e0_2.d((Integer) result, currentSeed, currentSeed);
            Method method2 = Class.forName(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb538e), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ce2), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c01), (char) (SeedGenerator.nextSeed() ^ 0x52d6be94)), new Class[0]);
            Object modulus = method2.invoke(null, new Object[0]);
            // The modulus comes from a second call, not from divisor; a zero result here throws
            // ArithmeticException.
            if (mixed % ((Integer) modulus).intValue() != 0) {
                Method method3 = Class.forName(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5375), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259e0), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9f)), new Class[0]);
                Object newSeed = method3.invoke(null, new Object[0]);
                seedValue = ((Integer) newSeed).intValue();
                // Set only on this branch; if the remainder is zero, expectedResidue keeps its
                // default 0.
                expectedResidue = 5;
            }
        } catch (InvocationTargetException e) {
            // Rethrows the invoked method's own exception rather than the reflective wrapper;
            // because it leaves a static initializer, the JVM wraps any non-Error in
            // ExceptionInInitializerError.
            throw sneakyThrow(e.getCause());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Like getDivisor, returns a literal equal to the field's initial value, so it does not follow
     * later writes to the field.
     */
    public static int getCounterBase() {
        return 1;
    }

    public static int getDivisor() {
        return 2;
    }

    /**
     * 98 is not stored in any field of this class.
     */
    public static int getThreshold() {
        return 98;
    }

    private static void initializeState() throws Throwable {
        try {
            int currentSeed = seedValue;
            // Worked example: with counterBase 1, divisor 2 and seed 79, (1 + 79) * 79 = 6320 and
            // 6320 % 2 = 0, so the branch runs only when expectedResidue is nonzero, for example 5
            // from the static block.
            if ((counterBase + currentSeed) * currentSeed % divisor != expectedResidue) {
                seedValue = 73;
                Method method = Class.forName(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53e0), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c91))).getMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be48), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c68), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a0)), new Class[0]);
                Object result = method.invoke(null, new Object[0]);
                expectedResidue = ((Integer) result).intValue();
            }
        } catch (InvocationTargetException e) {
            // The cause is thrown directly, which is why the method declares Throwable.
            throw e.getCause();
        }
    }

    private static void refreshSeedState() throws Throwable {
        try {
            Method method = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be6f), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53c4), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ce5), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a6)), new Class[0]);
            // The result is discarded, and the call runs before the seed is read at the next step,
            // so any change it makes to seedValue is seen by the check below.
            method.invoke(null, new Object[0]);
            int currentSeed = seedValue;
            Method method2 = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625943), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93))).getMethod(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5344), (char) (SeedGenerator.nextSeed() ^ 0x52d6be95)), new Class[0]);
            Object result = method2.invoke(null, new Object[0]);
            // Unlike the static block, this uses the divisor field as the modulus instead of a
            // fetched value.
            if (e0_2.d((Integer) result, currentSeed, currentSeed) % divisor != 0) {
                seedValue = 45;
                Method method3 = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259a8), (char) (SeedGenerator.nextSeed() ^ 0x52d6be85), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2))).getMethod(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb533e), (char) (SeedGenerator.nextSeed() ^ 0x52d6be27), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)), new Class[0]);
                Object residue = method3.invoke(null, new Object[0]);
                expectedResidue = ((Integer) residue).intValue();
            }
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void emptyStep() {
    }

    private static void emptyHook() {
    }

    private static void resyncSeedState() throws Throwable {
        try {
            int currentSeed = seedValue;
            Method method = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362597c), (char) (SeedGenerator.nextSeed() ^ 0x52d6bec8), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f0))).getMethod(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5308), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625909), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9f)), new Class[0]);
            Object result = method.invoke(null, new Object[0]);
            // currentSeed and seedValue hold the same value here, so the expression is (result +
            // seed) * seed % divisor.
            if ((((Integer) result).intValue() + currentSeed) * seedValue % divisor != expectedResidue) {
                Method method2 = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be61), (char) (SeedGenerator.nextSeed() ^ 0x52d6be75), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f6))).getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625937), (char) (SeedGenerator.nextSeed() ^ 0x52d6be4d), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)), new Class[0]);
                Object newSeed = method2.invoke(null, new Object[0]);
                // The seed is replaced before the residue is fetched; the two come from separate
                // calls.
                seedValue = ((Integer) newSeed).intValue();
                Method method3 = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c42), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96))).getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259eb), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5324), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a6)), new Class[0]);
                Object residue = method3.invoke(null, new Object[0]);
                expectedResidue = ((Integer) residue).intValue();
            }
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void runGuardedInit() throws Throwable {
        try {
            // This lookup sits outside the inner try blocks, so ClassNotFoundException or
            // NoSuchMethodException propagates out of the method instead of being collected as a
            // failure.
            Method method = Class.forName(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb532b), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5362), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7))).getMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bed1), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c4b), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f0)), new Class[0]);
            // Exceptions from the guarded calls are collected here and handed to the reporting method below.
            Exception failure = null;
            try {
                try {
                    method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    // The unwrapped cause is thrown so the catch below can store it; a cause that
                    // is an Error is not an Exception and leaves the method uncaught.
                    throw e.getCause();
                }
            } catch (Exception e) {
                failure = e;
            }
            if (failure == null) {
                if (retryEnabled) {
                    // Passed as the varargs array itself, so each element becomes one argument;
                    // the third is null.
                    Object[] tagArgs = {primaryTag, fallbackTag, null};
                    Method method2 = Class.forName(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb531a), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c91))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259a7), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)), Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be36), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94))), Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bebb), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ae))), Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bea9), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5389), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90))));
                    try {
                        try {
                            method2.invoke(null, tagArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Exception e) {
                        failure = e;
                    }
                    if (failure == null) {
                        int currentSeed = seedValue;
                        // With counterBase 1 and divisor 2 the product is two consecutive ints
                        // multiplied together, which is even; seed 79 gives 6320 % 2 = 0, so no
                        // refetch happens.
                        if ((counterBase + currentSeed) * currentSeed % divisor != 0) {
                            Method method3 = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c18), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a5))).getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9a), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb535a), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)), new Class[0]);
                            Object newSeed = method3.invoke(null, new Object[0]);
                            seedValue = ((Integer) newSeed).intValue();
                            Method method4 = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be47), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c46), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94))).getMethod(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bec1), (char) (0x336259f7 ^ AuthKeyProviderC.nextKeyPart())), new Class[0]);
                            Object residue = method4.invoke(null, new Object[0]);
                            expectedResidue = ((Integer) residue).intValue();
                        }
                        // Returns after a successful tagged call whether or not the seed was
                        // refetched, so the reporting call is skipped.
                        return;
                    }
                } else {
                    Method method2 = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cf4), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53fa), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c5b), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f6)), new Class[0]);
                    try {
                        try {
                            method2.invoke(null, new Object[0]);
                            // Reached only when invoke did not throw.
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Exception e) {
                        failure = e;
                    }
                }
            }
            // Reached only with a non-null failure, because each success path returns earlier;
            // these lookups are not guarded and can throw on their own.
            Method method5 = Class.forName(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ba), (char) (SeedGenerator.nextSeed() ^ 0x52d6be0a), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2))).getMethod(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be54), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53af)), Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be96), (char) (0x336259f2 ^ AuthKeyProviderC.nextKeyPart()))));
            Object[] failureArgs = {failure};
            // Wrapping the failure in an Object[] passes it as the single argument.
            method5.invoke(null, failureArgs);
        } catch (InvocationTargetException e2) {
            // Also unwraps exceptions from the seed refetch calls and the reporting call.
            throw e2.getCause();
        }
    }

    public static void runSecurityCheck() throws Throwable {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be4f), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c91)));
            Method method = targetClass.getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362599e), (char) (SeedGenerator.nextSeed() ^ 0x52d6be0d), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)), new Class[0]);
            Object checkResult = method.invoke(null, new Object[0]);
            // A null result would throw NullPointerException on unboxing.
            boolean checkPassed = ((Boolean) checkResult).booleanValue();
            int currentSeed = seedValue;
            // Computed from the seed read before the reset below, so i reflects the earlier seed.
            int product = (currentSeed + counterBase) * currentSeed;
            int i = product % divisor;
            int combined = e0_2.b(counterBase, currentSeed, currentSeed, divisor);
            if (combined != expectedResidue) {
                // These constants are overwritten again further down when i is nonzero.
                seedValue = 64;
                expectedResidue = 94;
            }
            if (i != 0) {
                Method method2 = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be43), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c8c), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f0))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362593a), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)), new Class[0]);
                Object newSeed = method2.invoke(null, new Object[0]);
                seedValue = ((Integer) newSeed).intValue();
                Method method3 = Class.forName(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be6d), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c31), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96)), new Class[0]);
                Object residue = method3.invoke(null, new Object[0]);
                expectedResidue = ((Integer) residue).intValue();
            }
            // checkPassed was read before any state update, so those updates never change which
            // follow-up runs.
            if (checkPassed) {
                // getDeclaredMethod searches only the named class's own methods, non-public ones
                // included, and not inherited ones.
                Method declaredMethod = Class.forName(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5335), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625928), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9c))).getDeclaredMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c32), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9f)), new Class[0]);
                declaredMethod.invoke(null, new Object[0]);
            } else {
                Class<?> otherClass = Class.forName(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53b6), (char) (0x336259f5 ^ AuthKeyProviderC.nextKeyPart())));
                Method declaredMethod2 = otherClass.getDeclaredMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bec8), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625972), (char) (0x336259f3 ^ AuthKeyProviderC.nextKeyPart())), new Class[0]);
                declaredMethod2.invoke(null, new Object[0]);
            }
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown unchanged; the
        // declared RuntimeException return lets the static block write throw sneakyThrow(...) as a
        // statement the compiler treats as terminating.
        throw (T) thrown;
    }
}
