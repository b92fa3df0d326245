package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hex encoding and decoding. Helper classes and methods are resolved
 * reflectively from encoded names at runtime.
 */
public class HexCodec {

    public static int expected;
    public static int divisor;
    public static int addend;
    /**
     * Used to build output as Hex
     */
    private static final char [] hexDigits;
    
    public static int pivot;

    static {
        try {
            final char firstKey;
            final int secondKey;
            HexCodec.pivot = 26;
            HexCodec.divisor = 2;
            HexCodec.addend = 1;
            firstKey = (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67352);
            secondKey = BhsKeyProviderD.nextKeyPart();
            if ((HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor != 0) {
                final Method method33 = Class.forName(StringDecoder.decodeIndexed("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6C97), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CEA))).getMethod(StringDecoder.decodeString("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6CF5), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CDF), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6CF)));
                final Object[] array35 = new Object[0];
                try {
                    HexCodec.pivot = (int)method33.invoke(null, array35);
                }
                catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                final Method method34 = Class.forName(StringDecoder.decodeIndexed("", (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A6734E), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CEC))).getMethod(StringDecoder.decodeString("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6CDB), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB63D), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C8)));
                final Object[] array36 = new Object[0];
                try {
                    HexCodec.expected = (int)method34.invoke(null, array36);
                }
                catch (InvocationTargetException ex2) {
                    throw ex2.getCause();
                }
                if ((HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor != 0) {
                    final Method method35 = Class.forName(StringDecoder.decodeString("", (char)(XorShift128Random.nextInt() ^ 0xD7298127), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CA5), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CEF))).getMethod(StringDecoder.decodeIndexed("", (char)(XorShift128Random.nextInt() ^ 0xD72981C3), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CED)));
                    final Object[] array37 = new Object[0];
                    try {
                        HexCodec.pivot = (int)method35.invoke(null, array37);
                    }
                    catch (InvocationTargetException ex3) {
                        throw ex3.getCause();
                    }
                    final Method method36 = Class.forName(StringDecoder.decodeString("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6C1E), (char)(XorShift128Random.nextInt() ^ 0xD7298133), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67321))).getMethod(StringDecoder.decodeString("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6E8), (char)(ShiftMixRandom.nextInt() ^ 0x15A6C52), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CE8)));
                    final Object[] array38 = new Object[0];
                    try {
                        HexCodec.expected = (int)method36.invoke(null, array38);
                    }
                    catch (InvocationTargetException ex4) {
                        throw ex4.getCause();
                    }
                }
            }
            hexDigits = StringDecoder.decodeIndexed("", firstKey, (char)(secondKey ^ 0x82A67320)).toCharArray();
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public static byte[] decodeHex(final String s) {
        try {
            final byte[] array = new byte[s.length() / 2];
            for (int i = 0; i < s.length(); i += 2) {
                final Object[] array40 = new Object[1];
                final char char1 = s.charAt(i);
                final Method declaredMethod = Class.forName(StringDecoder.decodeString("", (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A6732C), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C4), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C9))).getDeclaredMethod(StringDecoder.decodeString("", (char)(XorShift128Random.nextInt() ^ 0xD7298195), (char)(ShiftMixRandom.nextInt() ^ 0x15A6C0E), (char)(XorShift128Random.nextInt() ^ 0xD729811E)), Character.TYPE);
                array40[0] = char1;
                int int1;
                try {
                    int1 = (int)declaredMethod.invoke(null, array40);
                }
                catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                catch (Exception ex2) {
                    throw ex2;
                }
                final int n = int1;
                final Object[] array41 = new Object[1];
                final char char2 = s.charAt(i + 1);
                final Method declaredMethod2 = Class.forName(StringDecoder.decodeString("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB662), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67305), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67322))).getDeclaredMethod(StringDecoder.decodeString("", (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A673AA), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB69B), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67325)), Character.TYPE);
                array41[0] = char2;
                int int2;
                try {
                    int2 = (int)declaredMethod2.invoke(null, array41);
                }
                catch (InvocationTargetException ex3) {
                    throw ex3.getCause();
                }
                catch (Exception ex4) {
                    throw ex4;
                }
                final int n2 = int2;
                final int index = i / 2;
                final int check = (HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor;
                final Method method40 = Class.forName(StringDecoder.decodeIndexed("", (char)(XorShift128Random.nextInt() ^ 0xD72981A0), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C8))).getMethod(StringDecoder.decodeString("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB632), (char)(ShiftMixRandom.nextInt() ^ 0x15A6C7B), (char)(0xE8AAB6C8 ^ BhsKeyProviderC.nextKeyPart())));
                final Object[] array45 = new Object[0];
                int checkResult;
                try {
                    checkResult = (int)method40.invoke(null, array45);
                }
                catch (InvocationTargetException ex10) {
                    throw ex10.getCause();
                }
                if (check != checkResult) {
                    HexCodec.pivot = 68;
                    final Method method37 = Class.forName(StringDecoder.decodeString("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6CF6), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A6734D), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CE9))).getMethod(StringDecoder.decodeString("", (char)(XorShift128Random.nextInt() ^ 0xD72981CE), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CF4), (char)(XorShift128Random.nextInt() ^ 0xD7298118)));
                    final Object[] array42 = new Object[0];
                    try {
                        HexCodec.addend = (int)method37.invoke(null, array42);
                    }
                    catch (InvocationTargetException ex5) {
                        throw ex5.getCause();
                    }
                }
                if ((HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor != 0) {
                    final Method method38 = Class.forName(StringDecoder.decodeString("", (char)(XorShift128Random.nextInt() ^ 0xD7298170), (char)(ShiftMixRandom.nextInt() ^ 0x15A6CBB), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67324))).getMethod(StringDecoder.decodeString("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6D9), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A6738B), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6CA)));
                    final Object[] array43 = new Object[0];
                    try {
                        HexCodec.pivot = (int)method38.invoke(null, array43);
                    }
                    catch (InvocationTargetException ex6) {
                        throw ex6.getCause();
                    }
                    catch (Exception ex7) {
                        throw ex7;
                    }
                    final Method method39 = Class.forName(StringDecoder.decodeString("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB65B), (char)(ShiftMixRandom.nextInt() ^ 0x15A6C24), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6CF))).getMethod(StringDecoder.decodeIndexed("", (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A673BF), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6CC)));
                    final Object[] array44 = new Object[0];
                    try {
                        HexCodec.addend = (int)method39.invoke(null, array44);
                    }
                    catch (InvocationTargetException ex8) {
                        throw ex8.getCause();
                    }
                    catch (Exception ex9) {
                        throw ex9;
                    }
                }
                array[index] = (byte)(n * 16 + n2);
            }
            
            return array;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public static String encodeHex(final byte[] array) throws Throwable {
        final StringBuilder sb = new StringBuilder(array.length * 2);
        for (int length = array.length, i = 0; i < length; ++i) {
            final byte b = array[i];
            sb.append(HexCodec.hexDigits[(b & 0xF0) >> 4]);
            sb.append(HexCodec.hexDigits[b & 0xF]);
            if ((HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor == HexCodec.expected) {
                continue;
            }
            final Method method15 = Class.forName(StringDecoder.decodeIndexed("", (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67327), (char)(XorShift128Random.nextInt() ^ 0xD7298117))).getMethod(StringDecoder.decodeIndexed("", (char)(XorShift128Random.nextInt() ^ 0xD72981C4), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67325)));
            final Object[] array16 = new Object[0];
            try {
                HexCodec.pivot = (int)method15.invoke(null, array16);
            }
            catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            HexCodec.expected = 81;
        }
        return sb.toString();
    }
    
    private static int hexValue(final char c) throws Throwable {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ((HexCodec.addend + HexCodec.pivot) * HexCodec.pivot % HexCodec.divisor != HexCodec.expected) {
            HexCodec.pivot = 32;
            final Method method8 = Class.forName(StringDecoder.decodeIndexed("", (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C0), (char)(BhsKeyProviderC.nextKeyPart() ^ 0xE8AAB6C8))).getMethod(StringDecoder.decodeIndexed("", (char)(ShiftMixRandom.nextInt() ^ 0x15A6C89), (char)(BhsKeyProviderD.nextKeyPart() ^ 0x82A67324)));
            final Object[] array9 = new Object[0];
            try {
                HexCodec.expected = (int)method8.invoke(null, array9);
            }
            catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        }
        if ('A' <= c && c <= 'F') {
            return c - 'A' + 10;
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        return -1;
    }
    
    public static int constantZero() {
        return 0;
    }
    
    public static int constantFifty() {
        return 50;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
