/*
 * Turns an int capture, and in three methods a nanosecond timestamp, into a scrambled int. It does
 * this with shift and XOR arithmetic plus static int methods looked up by reflection, using names
 * built with StringDecoder. Some reflective calls feed the result. Others only feed parity checks
 * that may reassign the shared static fields stateSeed, stateStep and stateCounter, each tested
 * modulo modulus. The returned values are never computed from those fields directly; the checks
 * only decide whether extra reflective calls run. Exceptions from invoked targets are unwrapped,
 * and readSensorValue declares Throwable while the others route it through rethrow.
 */
package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TmxSensorProbe {

    /**
     * These fields are shared mutable state, read and rewritten by the checks in every method.
     * With the starting values, stateStep + stateSeed is 70, so 70 * 69 % 2 is 0 and checks of
     * that shape stay quiet until something changes them.
     */
    public static int stateCounter;
    public static int stateStep = 1;
    public static int stateSeed = 69;
    /**
     * Divisor for every parity check. A value of zero would make each check throw
     * ArithmeticException.
     */
    public static int modulus = 2;

    /**
     * Returns rawCapture shifted and XORed with a constant. The reflective calls that follow only
     * update state, but any exception they raise still escapes through rethrow.
     */
    public static int scrambleValue(int rawCapture) {
        try {
            // Shift binds tighter than XOR. For rawCapture 1, 0x80 ^ 0xf357a541 gives 0xf357a5c1,
            // and bits shifted past bit 31 are dropped.
            int scrambled = rawCapture << 7 ^ 0xf357a541;
            int seed = stateSeed;
            Method seedSource = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ec), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf947), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)));
            Object[] noArgs = new Object[0];
            Object seedValue;
            try {
                seedValue = seedSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets callers see the invoked method's own exception rather
                // than the reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // State checks only update the static counters.
            if ((((Integer) seedValue).intValue() + seed) * seed % modulus != 0) {
                stateSeed = 38;
                stateStep = 74;
                Method stepSource = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a90),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aab)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0adc),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a1)));
                Object[] stepArgs = new Object[0];
                Object stepValue;
                try {
                    stepValue = stepSource.invoke(null, stepArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int step = (Integer) stepValue;
                // Only when this second check is nonzero are both fields replaced by values from
                // two further reflective calls.
                if ((stateStep + step) * step % modulus != 0) {
                    Method seedReset = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a65),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa6)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a5a),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa3)));
                    Object[] resetArgs = new Object[0];
                    Object resetSeed;
                    try {
                        resetSeed = seedReset.invoke(null, resetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateSeed = (Integer) resetSeed;
                    Method stepReset = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27db2),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf279972),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9e6),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf279958),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7)));
                    Object[] stepResetArgs = new Object[0];
                    Object resetStep;
                    try {
                        resetStep = stepReset.invoke(null, stepResetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateStep = (Integer) resetStep;
                }
            }
            // Computed before any state work, so the result does not depend on which branches ran.
            return scrambled;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mixes rawCapture with bits of timestampNanos through two reflective int transforms and
     * returns the second transform's result.
     */
    public static int obfuscateSensor(int rawCapture, long timestampNanos) {
        try {
            // XOR, then shift left 7, then XOR 0x41. For rawCapture 0x1e6af4a the first XOR gives
            // 0, so shiftedInput is 0x41.
            int shiftedInput = (rawCapture ^ 0x1e6af4a) << 7 ^ 0x41;
            int seed = stateSeed;
            // With the starting fields, (1 + 69) * 69 % 2 is 0, so a first call skips this lookup.
            // Once stateStep is 42, the check fires only when stateSeed is odd.
            if ((stateStep + seed) * seed % modulus != 0) {
                Method seedSource = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a14),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa4)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799fe),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9c0),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d40)));
                Object[] noArgs = new Object[0];
                Object seedValue;
                try {
                    seedValue = seedSource.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                stateSeed = (Integer) seedValue;
                stateStep = 42;
            }
            // Takes the low 8 bits of the timestamp, 0 to 255, and XORs them with a hex constant.
            // parseInt throws NumberFormatException if the decoded text is not hex.
            int lowByte = (int) (0xffL & timestampNanos) ^ Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799e2),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)),
                    16);
            // Subtraction binds tighter than shift, so lowByte is shifted by the parsed value
            // minus 650. Java uses only the low 5 bits of that distance.
            int factor = (lowByte << Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9f9),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d47)),
                    16) - 650) + lowByte;
            int seedAfter = stateSeed;
            // Only state changes here, because lowByte and factor are already fixed.
            if ((stateStep + seedAfter) * seedAfter % modulus != 0) {
                stateSeed = 90;
                stateStep = 20;
            }
            Object[] finalArgs = new Object[1];
            Object[] transformArgs = new Object[1];
            Class<?> transformClass = Class.forName(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf27990d),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf90d),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ae)));
            String transformName = StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d08),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aaa));
            Class[] parameterTypes = new Class[1];
            // The same int.class entry is reused as the parameter type for the finisher lookup
            // below.
            Class intType = parameterTypes[0] = int.class;
            Method transform = transformClass.getMethod(transformName, parameterTypes);
            // (lowByte << 2) + lowByte is 5 * lowByte, so the argument is 5 * lowByte * factor +
            // lowByte, wrapping on overflow. For lowByte 2 and factor 3 it is 32.
            transformArgs[0] = ((lowByte << 2) + lowByte) * factor + lowByte;
            Object transformed;
            try {
                transformed = transform.invoke(null, transformArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // Addition binds before shift, and shift before XOR. The parsed value plus 20 is
            // shifted left by the timestamp's low 4 bits (0 to 15), then XORed with shiftedInput
            // and the transform's result.
            int mixed = shiftedInput ^ ((Integer) transformed).intValue() ^ Integer.parseInt(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf27999b),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf966),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d41)), 16) + 20 << (byte) (int) (timestampNanos & 0xfL);
            Method finisher = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf937),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf279920),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a05),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d46)), intType);
            finalArgs[0] = mixed;
            Object finished;
            try {
                finished = finisher.invoke(null, finalArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The finisher's result is returned as is; mixed itself is never returned.
            return (Integer) finished;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other three methods, this one declares Throwable. Reflection failures such as
     * ClassNotFoundException, or an unwrapped target exception, propagate directly.
     */
    public static int readSensorValue(int rawCapture, long timestampNanos) throws Throwable {
        // The low 4 bits of the timestamp, 0 to 15, become the shift distance for the constant
        // 156.
        byte shift = (byte) (int) (timestampNanos & 0xfL);
        int seed = stateSeed;
        Method seedSource = Class.forName(StringDecoder.decodeIndexed("",
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799ea),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ConstantProvider3.getValue() ^ 0x5da27d77),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d20),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d43)));
        Object[] noArgs = new Object[0];
        Object seedValue;
        try {
            seedValue = seedSource.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Only state changes in this branch; the returned value does not depend on it.
        if (e0_2.d((Integer) seedValue, seed, seed) % modulus != 0) {
            Method reseed = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27dc6),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d67),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d47)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9c5),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d40)));
            Object[] reseedArgs = new Object[0];
            Object newSeed;
            try {
                newSeed = reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateSeed = (Integer) newSeed;
            stateCounter = 53;
        }
        Object[] transformArgs = new Object[1];
        Method transform = Class.forName(StringDecoder.decodeString("",
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ac6),
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a31),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a2)))
                .getMethod(StringDecoder.decodeString("",
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf279962),
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ae6),
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa7)), int.class);
        // Shift binds before XOR. For a low nibble of 3, 156 << 3 is 1248, so the transform
        // receives rawCapture ^ 1248.
        transformArgs[0] = rawCapture ^ 156 << shift;
        Object transformed;
        try {
            transformed = transform.invoke(null, transformArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) transformed;
    }

    /**
     * Builds a value from the timestamp's low byte alone, passes it through a reflective transform
     * and XORs the result into rawCapture.
     */
    public static int deriveReading(int rawCapture, long timestampNanos) {
        try {
            // The upper bits stay 0x8fc00 and the low byte becomes the timestamp byte XOR 0x77, so
            // masked lies between 0x8fc00 and 0x8fcff.
            int masked = (int) (timestampNanos & 0xffL) ^ 0x8fc77;
            // Radix ranges from 1 to 16. parseInt rejects radix 1 with NumberFormatException,
            // which reaches the caller through rethrow.
            int radix = (Integer.parseInt(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d40),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5)), 16) & 0xf) + 1;
            // Arithmetic shift right 18 of the parsed value, so negative values stay negative.
            int shift = Integer.parseInt(StringDecoder.decodeString("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27ded),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27da9),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d41)), radix) >> 18;
            // All these products wrap on int overflow. In shifted, Java uses only the low 5 bits
            // of shift as the distance.
            int scaled = masked << 2;
            int product = shift * masked * scaled + (masked * masked + masked);
            int shifted = scaled * (masked << shift);
            int seed = stateSeed;
            // With the starting fields, (1 + 69) * 69 % 2 is 0, so this branch stays off until
            // another method changes stateSeed or stateStep.
            if ((stateStep + seed) * seed % modulus != 0) {
                stateSeed = 16;
                stateCounter = 45;
            }
            Object[] transformArgs = new Object[1];
            Method transform = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf902),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa4)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d50),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9)),
                    int.class);
            transformArgs[0] = product + shifted;
            Object transformed;
            try {
                transformed = transform.invoke(null, transformArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // This is the return value. The reflective lookup after it only updates state, though
            // its exceptions still abort the call.
            int mixed = rawCapture ^ ((Integer) transformed).intValue();
            int seedAfter = stateSeed;
            Method seedSource = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d9b),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a4)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a1)));
            Object[] noArgs = new Object[0];
            Object seedValue;
            try {
                seedValue = seedSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unlike the other checks, this one compares against stateCounter. With modulus 2 the
            // remainder is -1, 0 or 1, so once stateCounter is 10 this branch fires on every call.
            if ((((Integer) seedValue).intValue() + seedAfter) * stateSeed % modulus != stateCounter) {
                stateSeed = 73;
                stateCounter = 10;
            }
            return mixed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int sixtyEightValue() {
        return 68;
    }

    public static int oneValue() {
        return 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and so never fails. The RuntimeException return type is never
        // produced, but it lets callers write throw rethrow(...) so the compiler treats each catch
        // block as ending there.
        throw (T) thrown;
    }

}
