/*
 * Turns int inputs into int results by calling static methods through reflection, with each class
 * and method name decoded at run time by StringDecoder. The four public static fields are state
 * shared by all the methods: the branch tests in computeWithReflection, mixBits and scrambleShift
 * read them and rewrite them. Because of this, the order in which the methods are called across
 * the program can change which branches later calls take. Exceptions thrown inside an invoked
 * method are unwrapped from InvocationTargetException, so callers see the target's own exception.
 */
package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveIntCalculator {
    /**
     * Holds no lock and is never reset, so any write made by one call is what the next call
     * compares against.
     */
    public static int cachedValue = 0;
    /**
     * With the starting values, (step + limit) * limit % divisor is (1 + 9) * 9 % 2 = 0, which
     * equals cachedValue 0, so the first branch in mixBits and scrambleShift is skipped until
     * another call changes these fields.
     */
    public static int divisor = 2;
    public static int limit = 9;
    public static int step = 1;

    public static int computeWithReflection(int value, long key) throws Throwable {
        // Masking to the low 8 bits gives 0..255 before the XOR, so for key 1 lowByte is 1 ^
        // 0x8fc77 = 0x8fc76.
        int lowByte = (int) (key & 0xffL) ^ 0x8fc77;
        // Masking with 0xf and adding 1 keeps radix in 1..16. A masked value of 0 gives radix 1,
        // which is below Character.MIN_RADIX, so the next parseInt then throws
        // NumberFormatException.
        int radix = (Integer.parseInt(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffef3), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe01)), 16)
                & 0xf) + 1;
        // The arithmetic right shift keeps the sign. Later, when exponent is used as a shift
        // count, Java uses only its low 5 bits.
        int exponent = Integer.parseInt(StringDecoder.decodeIndexed("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6211),
                (char) (ConstantSourceC.getValue() ^ 0xce2595e2)), radix) >> 18;
        int shifted = lowByte << 2;
        // All products are int and wrap silently on overflow, which is expected given lowByte is
        // near 0x8fc77.
        int sum = exponent * lowByte * shifted + (lowByte * lowByte + lowByte);
        // Reads limit into width before the branch below can overwrite it, so e0_2.d sees the
        // value from before this call.
        int width = limit;
        Method method = Class.forName(StringDecoder.decodeString("",
                (char) (ConstantSourceC.getValue() ^ 0xce25958a), (char) (ConstantSourceD.getValue() ^ 0x7f2f62d4),
                (char) (ConstantSourceC.getValue() ^ 0xce2595e8)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceC.getValue() ^ 0xce259543), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1a)));
        Object[] args = new Object[0];
        Object result;
        try {
            // A null receiver works only because the looked-up method must be static. Any other
            // method would fail with NullPointerException.
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int d = e0_2.d((Integer) result, width, width);
        int divisor = ReflectiveIntCalculator.divisor;
        if (d % divisor != 0) {
            // These writes persist after the call returns and change the tests in mixBits and
            // scrambleShift.
            limit = 33;
            cachedValue = 32;
            if (e0_2.b(step, 33, 33, divisor) != 32) {
                limit = 52;
                Method innerMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ConstantSourceC.getValue() ^ 0xce25951a), (char) (ConstantSourceD.getValue() ^ 0x7f2f6293)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f6275), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1f)));
                Object[] innerArgs = new Object[0];
                Object innerResult;
                try {
                    innerResult = innerMethod.invoke(null, innerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Unboxing assumes the invoked method returns an Integer. A null result would
                // throw NullPointerException here.
                cachedValue = (Integer) innerResult;
            }
        }
        Object[] finalArgs = new Object[1];
        Method finalMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceA.getValue() ^ 0x7b87bdea), (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe9c), (char) (ConstantSourceD.getValue() ^ 0x7f2f629f)),
                int.class);
        // The shift count lowByte << exponent uses only exponent & 31, so large exponents wrap.
        finalArgs[0] = shifted * (lowByte << exponent) + sum;
        Object finalResult;
        try {
            finalResult = finalMethod.invoke(null, finalArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Only this XOR depends on value. Every other step depends only on key and the shared
        // state.
        return value ^ ((Integer) finalResult).intValue();
    }

    /**
     * Declares no checked exceptions. Every Throwable, checked ones included, is caught at the end
     * and rethrown unchanged through sneakyThrow.
     */
    public static int mixBits(int x, long l1) {
        try {
            // Shift binds tighter than XOR, so this is ((x ^ 0x1e6af4a) << 7) ^ 0x41.
            int mixed = (x ^ 0x1e6af4a) << 7 ^ 0x41;
            int width = limit;
            // After computeWithReflection has set limit 33 and cachedValue 32, the test is (1 +
            // 33) * 33 % 2 = 0, which is not 32, so this rewrites the fields to 22 and 49.
            if ((step + width) * width % divisor != cachedValue) {
                limit = 22;
                cachedValue = 49;
            }
            Object[] args = new Object[1];
            int masked = (int) (0xffL & l1) ^ Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bdfe), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)),
                    16);
            // Groups as (masked * 5) * ((masked << (n - 650)) + masked) + masked, where n is the
            // parsed hex value. As an int shift, the count n - 650 keeps only its low 5 bits.
            int product = ((masked << 2) + masked) * ((masked << Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f627e), (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)),
                    16) - 650) + masked) + masked;
            Class<?> targetClass = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantSourceC.getValue() ^ 0xce2595f8), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe6b),
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd1b)));
            String methodName = StringDecoder.decodeString("",
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6266), (char) (ConstantSourceA.getValue() ^ 0x7b87bd77),
                    (char) (0x7b87bd1b ^ ConstantSourceA.getValue()));
            Class[] parameterTypes = new Class[1];
            // The chained assignment fills the parameter array and also keeps int.class for the
            // final lookup below.
            Class intType = parameterTypes[0] = int.class;
            Method method = targetClass.getMethod(methodName, parameterTypes);
            args[0] = product;
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int combined = mixed ^ ((Integer) result).intValue();
            // Keeps the low 4 bits of l1, so the shift used below is in 0..15.
            byte shift = (byte) (int) (l1 & 0xfL);
            String hexText = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce2595ce),
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bdd7), (char) (ConstantSourceC.getValue() ^ 0xce2595ef));
            // Captured before the reflective call, so the test below uses the limit in effect at
            // this point, even if that call changes the fields.
            int width2 = limit;
            Method checkMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd0b), (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceC.getValue() ^ 0xce25959f), (char) (ConstantSourceC.getValue() ^ 0xce2595ec)));
            Object[] checkArgs = new Object[0];
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (e0_2.d((Integer) checkResult, width2, width2) % divisor != 0) {
                limit = 3;
                cachedValue = 13;
            }
            Object[] finalArgs = new Object[1];
            // By precedence this is combined ^ ((parseInt(hexText, 16) + 20) << shift). With shift
            // 0 it reduces to combined ^ (n + 20).
            int shiftedValue = combined ^ Integer.parseInt(hexText, 16) + 20 << shift;
            Method finalMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe8f), (char) (ConstantSourceA.getValue() ^ 0x7b87bd48),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe09)))
                    .getMethod(StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce259558),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f623f), (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)),
                    intType);
            finalArgs[0] = shiftedValue;
            Object finalResult;
            try {
                finalResult = finalMethod.invoke(null, finalArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (Integer) finalResult;
        } catch (Throwable thrown) {
            // The throw lets the compiler treat this path as ending. sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every path returns i << 7 ^ 0xf357a541. The reflective calls only update limit and
     * cachedValue, so they affect later calls but not this result.
     */
    public static int scrambleShift(int i) throws Throwable {
        int width = limit;
        // Uses the same test as mixBits, so the two methods agree on when the shared state counts
        // as changed.
        if ((step + width) * width % divisor != cachedValue) {
            limit = 56;
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe9d), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe7d),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0a)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffeaf), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe4b),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6291)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            cachedValue = (Integer) result;
            int width2 = limit;
            // With step 1 and divisor 2, limit 56 gives 57 * 56 % 2 = 0, so this inner branch runs
            // only if step or divisor has been changed elsewhere.
            if ((step + width2) * width2 % divisor != 0) {
                Method limitMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ConstantSourceC.getValue() ^ 0xce25959b), (char) (ConstantSourceD.getValue() ^ 0x7f2f6296)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ConstantSourceC.getValue() ^ 0xce259596), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe01)));
                Object[] limitArgs = new Object[0];
                Object limitResult;
                try {
                    limitResult = limitMethod.invoke(null, limitArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Replaces the limit of 56 just set with the reflective result, and cachedValue is
                // then overwritten a second time below.
                limit = (Integer) limitResult;
                Method valueMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantSourceC.getValue() ^ 0xce259583), (char) (ConstantSourceC.getValue() ^ 0xce259539),
                        (char) (ConstantSourceC.getValue() ^ 0xce2595e8)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (ConstantSourceC.getValue() ^ 0xce25950c), (char) (ConstantSourceA.getValue() ^ 0x7b87bdab),
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c)));
                Object[] valueArgs = new Object[0];
                Object valueResult;
                try {
                    valueResult = valueMethod.invoke(null, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cachedValue = (Integer) valueResult;
            }
        }
        // With i = 1, this gives 0x80 ^ 0xf357a541 = 0xf357a5c1.
        return i << 7 ^ 0xf357a541;
    }

    /**
     * Unlike the methods above, this reads and writes no shared state. Its result depends only on
     * value, param and the invoked method.
     */
    public static int xorWithReflection(int value, long param) throws Throwable {
        Object[] args = new Object[1];
        Method method = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe62), (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceA.getValue() ^ 0x7b87bd60), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1e)),
                int.class);
        // Parses as value ^ (156 << (param & 0xf)), so with param 3 the argument is value ^ 1248.
        args[0] = value ^ 156 << (byte) (int) (param & 0xfL);
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) result;
    }

    public static int getNumBands() {
        return 8;
    }

    public static int getUnit() {
        return 1;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the throwable leaves unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
