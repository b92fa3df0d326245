/*
 * Converts between byte arrays and hex text: toHex maps each byte to two characters from a digit
 * table built at class load, and fromHex turns each character pair back into one byte through a
 * char-to-value lookup reached by reflection. The codec methods share four public static int
 * fields and repeatedly evaluate an arithmetic test on them. When the test holds, they call static
 * no-argument methods by reflection, with class and method names built by StringDecoder from
 * ConstantSource values, and store the Integer results back into those fields. The digit table
 * must be initialized before toHex can index it, and any failure while building it is rethrown
 * unchecked.
 */
package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Helpers to encode and decode bytes as hex
 *
 */
public class HexCodec {
    /**
     * These four fields are shared state read and written by the static initializer and the codec
     * methods. With addend 1 and divisor 2, (addend + multiplier) * multiplier is a product of two
     * consecutive integers and so always even. That makes "% divisor" 0 for any multiplier, so the
     * recurring "!= remainder" test is true exactly when remainder is nonzero. This holds as long
     * as addend and divisor keep these values, and nothing in this class reassigns either of them.
     */
    public static int multiplier;
    public static int divisor;
    public static int remainder;
    public static int addend = 1;

    /**
     * Indexed by nibble values 0 to 15, so the table needs at least 16 characters; it is assigned
     * once, in the static initializer.
     */
    private final static char[] HEX_DIGITS;

    static {
        try {
            multiplier = 16;
            divisor = 2;
            // first and key are read before the branch and are used only when building the digit
            // table further down.
            char first = (char) (ConstantSourceC.getValue() ^ 0xce259565);
            int key = ConstantSourceC.getValue();

            // With the starting values, (1 + 16) * 16 = 272 and 272 % 2 = 0, which equals
            // remainder's default of 0, so this branch is skipped during class loading.
            if ((addend + multiplier) * multiplier % divisor != remainder) {
                String s = StringDecoder.decodeString("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6209), (char) (ConstantSourceC.getValue() ^ 0xce2595c8), (char) (ConstantSourceD.getValue() ^ 0x7f2f6297));
                String f = StringDecoder.decodeString("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0e), (char) (ConstantSourceA.getValue() ^ 0x7b87bd37), (char) (ConstantSourceC.getValue() ^ 0xce2595e8));
                Object result;
                try {
                    // The Integer result replaces multiplier. An exception thrown inside the
                    // invoked method is unwrapped from InvocationTargetException, so the caller
                    // sees the original cause rather than the wrapper.
                    result = Class.forName(s).getMethod(f).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) result;

                String g = StringDecoder.decodeString("", (char) (ConstantSourceD.getValue() ^ 0x7f2f62e0), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe83), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0f));
                String h = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce2595be), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe9b), (char) (ConstantSourceD.getValue() ^ 0x7f2f6294));
                Object other;
                try {
                    other = Class.forName(g).getMethod(h).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (Integer) other;
            }

            // The table is decoded from first, key and one more ConstantSourceA value; toCharArray
            // gives the array that toHex indexes.
            HEX_DIGITS = StringDecoder.decodeString("", first, (char) (key ^ 0xce2595f4), (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)).toCharArray();
        } catch (Throwable thrown) {
            // rethrow lets any Throwable leave the initializer; the JVM reports a non-Error as
            // ExceptionInInitializerError, and the class cannot be used afterwards. The throw form
            // also tells the compiler this path never completes, so the final table needs no
            // assignment here.
            throw rethrow(thrown);
        }
    }

    /**
     * Compute the hex value of a character
     *
     * @param c - A hex character
     * @return - The hex value
     */
    private static int hexDigitValue(char c) throws java.lang.Throwable {
        // Cases are checked in order: digits, upper-case A-F, then lower-case. Examples: '7' gives
        // 7, 'C' gives 12, 'c' gives 12.
        if ('0' <= c && c <= '9') {
            return c - '0';
        } else if ('A' <= c && c <= 'F') {
            return (c - 'A') + 10;
        } else if ('a' <= c) {

            // When the test holds, a chain of reflective calls rewrites multiplier and remainder.
            // The inner test depends on reflective results, and if it fires, multiplier is set to
            // 42 only to be overwritten by a later call, so only the last values stored survive.
            if ((addend + multiplier) * multiplier % divisor != remainder) {
                String t = StringDecoder.decodeString("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6287), (char) (ConstantSourceC.getValue() ^ 0xce25956b), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c));
                String p = StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd25), (char) (ConstantSourceD.getValue() ^ 0x7f2f6292));
                Object firstValue;
                try {
                    firstValue = Class.forName(t).getMethod(p).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int sum = (Integer) firstValue + addend;

                String u = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce259588), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe12), (char) (ConstantSourceC.getValue() ^ 0xce2595e9));
                String o = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce25951a), (char) (ConstantSourceD.getValue() ^ 0x7f2f62c0), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0a));
                Object secondValue;
                try {
                    secondValue = Class.forName(u).getMethod(o).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if ((Integer) secondValue * sum % divisor != remainder) {
                    multiplier = 42;

                    String m = StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd0b), (char) (ConstantSourceC.getValue() ^ 0xce2595ef));
                    String a = StringDecoder.decodeString("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd87), (char) (ConstantSourceC.getValue() ^ 0xce2595e0), (char) (0x7b87bd1c ^ ConstantSourceA.getValue()));
                    Object thirdValue;
                    try {
                        thirdValue = Class.forName(m).getMethod(a).invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    remainder = (Integer) thirdValue;
                }

                String n = StringDecoder.decodeIndexed("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffed6), (char) (ConstantSourceD.getValue() ^ 0x7f2f6297));
                String q = StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce259560), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c));
                Object fourthValue;
                try {
                    fourthValue = Class.forName(n).getMethod(q).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) fourthValue;

                String i = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce25954e), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe04), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0f));
                String r = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce259546), (char) (ConstantSourceC.getValue() ^ 0xce259563), (char) (ConstantSourceA.getValue() ^ 0x7b87bd18));
                Object fifthValue;
                try {
                    fifthValue = Class.forName(i).getMethod(r).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (Integer) fifthValue;
            }


            if (c <= 'f') {
                return (c - 'a') + 10;
            }
        }
        // Returned for any char outside 0-9, A-F and a-f, for example 'g', 'G' or a space.
        return -1;
    }

    /**
     * Return the hex encoded version of an array of bytes
     *
     * @param bytes - The byte array to encode
     * @return - The string of hex encoded bytes
     */
    public static String toHex(byte[] bytes) throws java.lang.Throwable {
        // Two output chars per byte; a null array throws NullPointerException here.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        int index = 0;
        // The loop exits only through the index check, so the state test at its top runs once per
        // byte and once more before returning. An empty array returns an empty string after a
        // single pass.
        while (true) {
            if ((addend + multiplier) * multiplier % divisor != remainder) {
                String t = StringDecoder.decodeString("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd86), (char) (ConstantSourceD.getValue() ^ 0x7f2f62e1), (char) (ConstantSourceC.getValue() ^ 0xce2595ea));
                String p = StringDecoder.decodeIndexed("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffe7c), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1e));
                Object result;
                try {
                    result = Class.forName(t).getMethod(p).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                multiplier = (Integer) result;
                // Because remainder is now 24 and nonzero, the test at the top of the loop is true
                // again on the next pass.
                remainder = 24;
            }
            if (index >= bytes.length) {
                return sb.toString();
            }
            byte b = bytes[index];
            // The mask keeps negative bytes in the range 0 to 15. Example: byte 0xA5 is -91, and
            // -91 >> 4 is -6 because the shift keeps the sign, but -6 & 0xf is 10; -91 & 0xf is 5.
            // The byte therefore emits table entries 10 and then 5.
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]);

            String u = StringDecoder.decodeIndexed("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffed6), (char) (ConstantSourceC.getValue() ^ 0xce2595ed));
            String o = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce259518), (char) (ConstantSourceD.getValue() ^ 0x7f2f62c6), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08));
            Object firstValue;
            try {
                firstValue = Class.forName(u).getMethod(o).invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = (Integer) firstValue + addend;

            String m = StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce25954f), (char) (0xce2595ea ^ ConstantSourceC.getValue()));
            String a = StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd6f), (char) (ConstantSourceD.getValue() ^ 0x7f2f6290));
            Object secondValue;
            try {
                secondValue = Class.forName(m).getMethod(a).invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If this fires, the new values make the top test true on the next pass, since (76 *
            // 75) % 2 = 0, which is not 89.
            if ((Integer) secondValue * sum % divisor != remainder) {
                multiplier = 75;
                remainder = 89;
            }
            sb.append(HEX_DIGITS[b & 0xf]);
            index++;
        }
    }

    /**
     * Return a byte array with the decoded values of a string of hex encoded bytes
     *
     * @param str - The string of hex encoded bytes to decode
     * @return - The byte array of unencoded values
     */
    public static byte[] fromHex(String str) throws java.lang.Throwable {
        int nb = str.length();
        // The output length is half the input length, rounded down. An empty string returns an
        // empty array. An odd-length string throws StringIndexOutOfBoundsException when charAt(i +
        // 1) reaches past the end on the last pair.
        byte[] bytes = new byte[nb / 2];
        for (int i = 0; i < nb; i += 2) {
            if ((addend + multiplier) * multiplier % divisor != remainder) {
                // (48 * 47) % 2 = 0, which is not 38, so once set, these values keep the test true
                // on every later pair.
                multiplier = 47;
                remainder = 38;
            }
            String m = StringDecoder.decodeIndexed("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6210), (char) (ConstantSourceC.getValue() ^ 0xce2595ed));
            String a = StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce2595fd), (char) (ConstantSourceD.getValue() ^ 0x7f2f627a), (char) (ConstantSourceC.getValue() ^ 0xce2595e8));
            Object[] p = new Object[1];
            p[0] = str.charAt(i);
            Object highValue;
            try {
                // The first char of the pair is passed as the only argument to a static method
                // found by getDeclaredMethod with a char parameter; its Integer result becomes
                // high.
                highValue = Class.forName(m).getDeclaredMethod(a, char.class).invoke(null, p);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int high = (Integer) highValue;

            String i2 = StringDecoder.decodeIndexed("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6269), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe09));
            String n2 = StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd33), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c));
            Object[] o2 = new Object[1];
            o2[0] = str.charAt(i + 1);
            Object lowValue;
            try {
                lowValue = Class.forName(i2).getDeclaredMethod(n2, char.class).invoke(null, o2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int low = (Integer) lowValue;

            int product = (addend + multiplier) * multiplier;
            String d = StringDecoder.decodeString("", (char) (ConstantSourceD.getValue() ^ 0x7f2f62b9), (char) (ConstantSourceA.getValue() ^ 0x7b87bd26), (char) (ConstantSourceC.getValue() ^ 0xce2595eb));
            String g = StringDecoder.decodeString("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffe10), (char) (ConstantSourceC.getValue() ^ 0xce259569), (char) (0xce2595e8 ^ ConstantSourceC.getValue()));
            Object modulus;
            try {
                modulus = Class.forName(d).getMethod(g).invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unlike the other tests, this one divides by a value from a reflective call. On a
            // mismatch, multiplier becomes 15 and remainder is replaced by another reflective
            // result.
            if (product % (Integer) modulus != remainder) {
                multiplier = 15;
                String p2 = StringDecoder.decodeString("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffef7), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe28), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08));
                String i3 = StringDecoder.decodeIndexed("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffe80), (char) (ConstantSourceC.getValue() ^ 0xce2595ea));
                Object result;
                try {
                    result = Class.forName(p2).getMethod(i3).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (Integer) result;
            }


            // The pair at i and i + 1 fills byte i / 2. Values 15 and 15 give 15 * 16 + 15 = 255,
            // which is stored as byte -1; values 7 and 15 give 127. Negative lookup results are
            // not rejected and are folded in by the cast.
            bytes[i / 2] = (byte) (high * 16 + low);
        }
        return bytes;
    }

    /**
     * Always returns 50 and touches no shared state.
     */
    public static int getFifty() {
        return 49 + 1;
    }

    /**
     * Always returns 2 and touches no shared state.
     */
    public static int getTwo() {
        return 1 + 1;
    }

    /**
     * Rethrows any throwable without declaring it, for use in the static initializer.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write "throw rethrow(x)".
        throw (T) thrown;
    }
}
