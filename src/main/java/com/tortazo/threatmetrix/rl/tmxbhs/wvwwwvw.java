package com.tortazo.threatmetrix.rl.tmxbhs;

import com.tortazo.threatmetrix.rl.crypto.ShiftMixRandom;
import com.tortazo.threatmetrix.rl.crypto.XorShift128Random;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderC;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderD;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.tortazo.threatmetrix.rl.tmxauth.hnnnnhh;

import util.StringBuilderFactory;

import android.content.Context;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

public class wvwwwvw {
    public static String g0067g0067g00670067;
    public static String gg00670067g00670067;

    // Check state: whenever (ttt + t) * t % modulus diverges from ttttt, the values are refreshed.
    public static int t0074007400740074tt = 2;
    public static int t00740074t0074tt = 53;
    public static int ttt00740074tt = 1;
    public static int ttttt0074t;

    // Entries keyed by their encoded descriptor bytes.
    public static final Map<ByteBuffer, Object> ggg0067g00670067 = new HashMap<>();

    // True when more than ten seconds have passed since the given start time.
    private static boolean j006A006A006A006A006Aj(String timestamp, long now) throws Throwable {
        long start = Long.parseLong(timestamp);
        int state = t00740074t0074tt;
        int check = (ttt00740074tt + state) * state % t0074007400740074tt;
        int expected = ttttt0074t;
        boolean expired = false;
        if (check != expected) {
            t00740074t0074tt = 17;
            Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67332),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6a), (char) (0x82a67322 ^ BhsKeyProviderD.nextKeyPart())));
            Object[] noArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        if (now - start > 10000) {
            int current = t00740074t0074tt;
            if ((ttt00740074tt + current) * current % t0074007400740074tt != ttttt0074t) {
                t00740074t0074tt = 13;
                ttttt0074t = 95;
            }
            expired = true;
        }
        return expired;
    }

    public static void j006A006A006Aj006Aj(String prefix, String suffix, String argument) throws Throwable {
        int state = t00740074t0074tt;
        if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
            t00740074t0074tt = 98;
            Method guardMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd72981f4),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a9),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729814d),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981f5),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811b)));
            Object[] noArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        Method idMethod = Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd729817e),
                (char) (XorShift128Random.nextInt() ^ 0xd72981af),
                (char) (XorShift128Random.nextInt() ^ 0xd729811a)))
                .getDeclaredMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)));
        Object[] idArgs = new Object[0];
        Object idResult;
        try {
            idResult = idMethod.invoke(null, idArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int id = (Integer) idResult;
        hnnnnhh record = new hnnnnhh(id, prefix, suffix);
        int current = t00740074t0074tt;
        int product = (ttt00740074tt + current) * current;
        Method divisorMethod = Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab636), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab63c),
                (char) (XorShift128Random.nextInt() ^ 0xd729811d)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981e7),
                (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
        Object[] divisorArgs = new Object[0];
        Object divisor;
        try {
            divisor = divisorMethod.invoke(null, divisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) divisor).intValue() != 0) {
            t00740074t0074tt = 62;
            ttttt0074t = 82;
        }
        Method argumentMethod = Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67352), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab612),
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b0), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732d)),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd729813d), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cef))));
        Object[] argumentArgs = {argument};
        try {
            argumentMethod.invoke(record, argumentArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String optionalArgument = argument.isEmpty() ? null : argument;
        Method targetMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673d1), (char) (0x15a6cec ^ ShiftMixRandom.nextInt())))
                .getDeclaredMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6738d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab683),
                (char) (0xd729811b ^ XorShift128Random.nextInt())),
                Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd729811c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab61d),
                (char) (XorShift128Random.nextInt() ^ 0xd729811e))), int.class,
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab68d), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea))),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6737f), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce1))),
                Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab66f), (char) (XorShift128Random.nextInt() ^ 0xd7298188),
                (char) (0xd7298118 ^ XorShift128Random.nextInt()))));
        Object[] targetArgs = {record, id, prefix, suffix, optionalArgument};
        try {
            targetMethod.invoke(null, targetArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static byte[] j006A006Aj006A006Aj() throws Throwable {
        int state = t00740074t0074tt;
        if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
            Method stateMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67384),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298154),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab614), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce1)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            Method guardMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab686), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab693),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a6), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
            Object[] guardArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        Object[] decodeArgs = {gg00670067g00670067};
        Method decodeMethod = Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298140),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732e), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c85), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab66d),
                (char) (0x82a67326 ^ BhsKeyProviderD.nextKeyPart())),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab62a), (char) (XorShift128Random.nextInt() ^ 0xd729811e))));
        Object decodeResult;
        try {
            decodeResult = decodeMethod.invoke(null, decodeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] decoded = (byte[]) decodeResult;
        Method offsetMethod = Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981e1), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6b),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb9), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)));
        Object[] offsetArgs = new Object[0];
        Object offsetResult;
        try {
            offsetResult = offsetMethod.invoke(null, offsetArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int offset = (Integer) offsetResult;
        Method baseMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673bd),
                (char) (XorShift128Random.nextInt() ^ 0xd729811f)))
                .getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab659),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab664), (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
        Object[] baseArgs = new Object[0];
        Object base;
        try {
            base = baseMethod.invoke(null, baseArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) base).intValue() + offset;
        Method factorMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c65), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c78),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)))
                .getMethod(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9),
                (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorMethod.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (((Integer) factor).intValue() * sum % t0074007400740074tt != ttttt0074t) {
            t00740074t0074tt = 50;
            ttttt0074t = 36;
        }
        return decoded;
    }

    // Builds the descriptor string from its parts and the current time, encodes it and stores it with the payload.
    public static void j006A006Ajj006Aj(int code, long threadId, String prefix, String suffix, Object payload)
            throws Throwable {
        StringBuilder builder = new StringBuilder("").append(code);
        char firstChar = (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6731f);
        char secondChar = (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e5);
        int thirdChar = ShiftMixRandom.nextInt() ^ 0x15a6cec;
        int state = t00740074t0074tt;
        if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
            t00740074t0074tt = 70;
            Method guardMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab696), (char) (XorShift128Random.nextInt() ^ 0xd7298159),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811a)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab658), (char) (XorShift128Random.nextInt() ^ 0xd7298170),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
            Object[] guardArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        StringBuilder withCode = StringBuilderFactory.create(
                builder.append(StringDecoder.decodeString("", firstChar, secondChar, (char) thirdChar)).toString());
        Object[] threadArgs = new Object[1];
        Method threadMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c59), (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c38), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b2),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)), int.class);
        threadArgs[0] = (int) threadId;
        Object threadResult;
        try {
            threadResult = threadMethod.invoke(null, threadArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        StringBuilder withPrefix = StringBuilderFactory.concat(withCode.append(((Integer) threadResult).intValue())
                .append(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e1),
                (char) (XorShift128Random.nextInt() ^ 0xd7298103), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)))
                .toString(), prefix);
        int seedMask = ShiftMixRandom.nextInt();
        int current = t00740074t0074tt;
        if ((ttt00740074tt + current) * current % t0074007400740074tt != ttttt0074t) {
            Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298196), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ceb)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673f6), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            Method guardMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298168),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981f9), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e9), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c1a),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811c)));
            Object[] guardArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        Object[] storeArgs = new Object[2];
        Object[] encodeArgs = new Object[1];
        StringBuilder withSuffix = StringBuilderFactory.create(StringBuilderFactory.concat(withPrefix.append(
                StringDecoder.decodeIndexed("",
                (char) (seedMask ^ 0x15a6c25), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732d))).toString(),
                suffix)
                .append(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981aa),
                (char) (XorShift128Random.nextInt() ^ 0xd72981e8), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)))
                .toString());
        Method timeMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c66), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673df),
                (char) (XorShift128Random.nextInt() ^ 0xd729811e)))
                .getMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67335), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cb6),
                (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
        Object[] timeArgs = new Object[0];
        Object time;
        try {
            time = timeMethod.invoke(null, timeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        encodeArgs[0] = withSuffix.append(((Long) time).longValue()).toString();
        Method encodeMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c60), (char) (XorShift128Random.nextInt() ^ 0xd729811f)))
                .getMethod(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981cd),
                (char) (XorShift128Random.nextInt() ^ 0xd7298162),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)),
                Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298106),
                (char) (XorShift128Random.nextInt() ^ 0xd7298116),
                (char) (XorShift128Random.nextInt() ^ 0xd729811d))));
        Object encoded;
        try {
            encoded = encodeMethod.invoke(null, encodeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        storeArgs[0] = (byte[]) encoded;
        storeArgs[1] = payload;
        Method storeMethod = Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e0), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c46),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673c5),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67320)),
                Class.forName(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6ccb),
                (char) (0x82a6732d ^ BhsKeyProviderD.nextKeyPart()))),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cf3), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc))));
        try {
            storeMethod.invoke(null, storeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // True when a live thread in the current thread group hierarchy matches the given token.
    private static boolean j006A006Ajjj006A(String threadToken) {
        try {
            Object[] idArgs = new Object[1];
            int parsed = Integer.parseInt(threadToken);
            Method idMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd72981a0), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6737c),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)), int.class);
            idArgs[0] = parsed;
            Object idResult;
            try {
                idResult = idMethod.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int threadId = (Integer) idResult;
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            while (threadGroup != null) {
                int activeCount = threadGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                int state = t00740074t0074tt;
                if ((ttt00740074tt + state) * state % t0074007400740074tt != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673b5),
                            (char) (XorShift128Random.nextInt() ^ 0xd7298118)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab674),
                            (char) (XorShift128Random.nextInt() ^ 0xd729811a)));
                    Object[] stateArgs = new Object[0];
                    Object stateValue;
                    try {
                        stateValue = stateMethod.invoke(null, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    t00740074t0074tt = (Integer) stateValue;
                    Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6731b),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6736a),
                            (char) (XorShift128Random.nextInt() ^ 0xd7298119)));
                    Object[] guardArgs = new Object[0];
                    Object guard;
                    try {
                        guard = guardMethod.invoke(null, guardArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ttttt0074t = (Integer) guard;
                }
                // activeCount() is only an estimate; only the filled slots are checked.
                int count = threadGroup.enumerate(threads, true);
                for (int i = 0; i < count; i++) {
                    if (threads[i].getId() == threadId) {
                        return true;
                    }
                }
                threadGroup = threadGroup.getParent();
                int current = t00740074t0074tt;
                if ((ttt00740074tt + current) * current % t0074007400740074tt != ttttt0074t) {
                    t00740074t0074tt = 2;
                    ttttt0074t = 10;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int j006Aj006A006A006Aj() throws Throwable {
        Random random = new Random();
        int state = t00740074t0074tt;
        int offset = ttt00740074tt;
        int modulus = t0074007400740074tt;
        int check = (state + offset) * state % modulus;
        int expected = ttttt0074t;
        if (check != expected) {
            if (e0_2.b(offset, state, state, modulus) != expected) {
                t00740074t0074tt = 68;
                Method guardMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c5c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6e9),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd72981b6),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)));
                Object[] guardArgs = new Object[0];
                Object guard;
                try {
                    guard = guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttttt0074t = (Integer) guard;
            }
            Method stateMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6f), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e7),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811f)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298175), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c7c),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            ttttt0074t = 12;
        }
        return random.nextInt(Integer.MAX_VALUE);
    }

    // Collects the due entries, then calls each named static method with its stored argument.
    public static void j006Aj006Aj006Aj() throws Throwable {
        Object[] collectArgs = new Object[2];
        Map<String, Object> pending = new HashMap<>();
        collectArgs[0] = pending;
        collectArgs[1] = new ArrayList<>();
        Method collectMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c62), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c37),
                (char) (XorShift128Random.nextInt() ^ 0xd7298119)))
                .getDeclaredMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6d7), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)),
                Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298113),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6739c),
                (char) (XorShift128Random.nextInt() ^ 0xd729811a))),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67301), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce1))));
        try {
            collectMethod.invoke(null, collectArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        for (String entry : pending.keySet()) {
            Method offsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673b4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c3), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
            Object[] offsetArgs = new Object[0];
            Object offset;
            try {
                offset = offsetMethod.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) offset).intValue() + ttt00740074tt;
            Method factorMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67390), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298158), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab638),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)));
            Object[] factorArgs = new Object[0];
            Object factor;
            try {
                factor = factorMethod.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) factor).intValue() * sum % t0074007400740074tt != ttttt0074t) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab63a),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298119)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd7298166),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298117)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                ttttt0074t = 35;
            }
            StringTokenizer tokenizer = new StringTokenizer(entry,
                    StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c16),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab617), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)));
            String className = tokenizer.nextToken();
            String methodName = tokenizer.nextToken();
            Class<?> target = Class.forName(className);
            Object value = pending.get(entry);
            if (value == null) {
                target.getMethod(methodName).invoke(null);
            } else if (value instanceof String) {
                target.getMethod(methodName, String.class).invoke(null, (String) value);
            } else {
                target.getMethod(methodName, Context.class).invoke(null, (Context) value);
            }
            int state = t00740074t0074tt;
            if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
                t00740074t0074tt = 51;
                Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6731c),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67317),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c83), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)));
                Object[] guardArgs = new Object[0];
                Object guard;
                try {
                    guard = guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttttt0074t = (Integer) guard;
            }
        }
    }

    // Returns an empty array when any step of the encoding fails.
    public static byte[] j006Ajj006A006Aj(String input) throws Throwable {
        int state = t00740074t0074tt;
        Method offsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67317), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981d7),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)));
        Object[] offsetArgs = new Object[0];
        Object offset;
        try {
            offset = offsetMethod.invoke(null, offsetArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int check = (((Integer) offset).intValue() + state) * t00740074t0074tt % t0074007400740074tt;
        Method expectedMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab690), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd729811f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)));
        Object[] expectedArgs = new Object[0];
        Object expected;
        try {
            expected = expectedMethod.invoke(null, expectedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (check != ((Integer) expected).intValue()) {
            Method stateMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd72981fd), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab646),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732b),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981bc), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729816c),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729817a), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab62b),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
            Object[] guardArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        encode: {
            Object[] cipherArgs;
            try {
                cipherArgs = new Object[3];
                cipherArgs[0] = input.getBytes();
            } catch (Exception e) {
                break encode;
            }
            Method secondPartMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6ccc), (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6e4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce6),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811a)));
            Object[] secondPartArgs = new Object[0];
            Object secondPart;
            try {
                try {
                    secondPart = secondPartMethod.invoke(null, secondPartArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                break encode;
            }
            cipherArgs[1] = (byte[]) secondPart;
            Method thirdPartMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6737b), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6e9),
                    (char) (0xe8aab6ce ^ BhsKeyProviderC.nextKeyPart())))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673f5),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981a0), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)));
            Object[] thirdPartArgs = new Object[0];
            Object thirdPart;
            try {
                try {
                    thirdPart = thirdPartMethod.invoke(null, thirdPartArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                break encode;
            }
            cipherArgs[2] = (byte[]) thirdPart;
            Method cipherMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c83), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c19),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab64b), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab655),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811e)),
                    Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab61d),
                    (char) (0xd729811f ^ XorShift128Random.nextInt()))),
                    Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981ca),
                    (char) (0x82a6737b ^ BhsKeyProviderD.nextKeyPart()), (char) (0xe8aab6cd ^ BhsKeyProviderC.nextKeyPart()))),
                    Class.forName(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6cd8),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298116))));
            Object result;
            try {
                try {
                    result = cipherMethod.invoke(null, cipherArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                break encode;
            }
            return (byte[]) result;
        }
        int current = t00740074t0074tt;
        if ((ttt00740074tt + current) * current % t0074007400740074tt != ttttt0074t) {
            Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c23), (char) (XorShift128Random.nextInt() ^ 0xd7298119)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            ttttt0074t = 97;
        }
        return new byte[0];
    }

    // Moves entries whose time has passed and whose thread is gone into pending, then drops them from the store.
    private static void j006Ajjjj006A(Map<String, Object> pending, List<ByteBuffer> expired) throws Throwable {
        Method nowMethod = Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298176),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67350),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981f7), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)));
        Object[] nowArgs = new Object[0];
        Object nowResult;
        try {
            nowResult = nowMethod.invoke(null, nowArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        long now = (Long) nowResult;
        synchronized (ggg0067g00670067) {
            for (ByteBuffer buffer : ggg0067g00670067.keySet()) {
                byte[] bytes = buffer.array();
                Method decodeMethod;
                Object[] decodeArgs;
                try {
                    decodeMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6c4b),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6bc),
                            (char) (XorShift128Random.nextInt() ^ 0xd7298119)),
                            Class.forName(StringDecoder.decodeIndexed("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673d6),
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9))));
                    decodeArgs = new Object[]{bytes};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                Object decodeResult;
                try {
                    decodeResult = decodeMethod.invoke(null, decodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String descriptor;
                try {
                    descriptor = (String) decodeResult;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                StringTokenizer tokenizer = new StringTokenizer(descriptor,
                        StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67319),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab658), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
                tokenizer.nextToken();
                String threadToken = tokenizer.nextToken();
                String prefix = tokenizer.nextToken();
                String suffix = tokenizer.nextToken();
                String timestamp = tokenizer.nextToken();
                Method expiryMethod;
                Object[] expiryArgs;
                try {
                    Class<?> expiryClass = Class.forName(StringDecoder.decodeString("",
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6d7),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6c26),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)));
                    String expiryName = StringDecoder.decodeString("",
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6731a),
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab664),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce8));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[0] = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (XorShift128Random.nextInt() ^ 0xd72981e4),
                            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)));
                    parameterTypes[1] = long.class;
                    expiryMethod = expiryClass.getDeclaredMethod(expiryName, parameterTypes);
                    expiryArgs = new Object[]{timestamp, now};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                Object expiryResult;
                try {
                    expiryResult = expiryMethod.invoke(null, expiryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                boolean isExpired;
                try {
                    isExpired = (Boolean) expiryResult;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                if (!isExpired) {
                    Method aliveMethod;
                    Object[] aliveArgs;
                    try {
                        aliveMethod = Class.forName(StringDecoder.decodeIndexed("",
                                (char) (XorShift128Random.nextInt() ^ 0xd72981f2),
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)))
                                .getDeclaredMethod(StringDecoder.decodeIndexed("",
                                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e0),
                                (char) (0xd7298117 ^ XorShift128Random.nextInt())),
                                Class.forName(StringDecoder.decodeString("",
                                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cab),
                                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6e),
                                (char) (XorShift128Random.nextInt() ^ 0xd729811c))));
                        aliveArgs = new Object[]{threadToken};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object aliveResult;
                    try {
                        aliveResult = aliveMethod.invoke(null, aliveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean alive;
                    try {
                        alive = (Boolean) aliveResult;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    if (!alive) {
                        expired.add(buffer);
                        pending.put(prefix + StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f5),
                                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732c)) + suffix,
                                ggg0067g00670067.get(buffer));
                    }
                } else {
                    Method storeMethod;
                    Object[] storeArgs;
                    try {
                        storeMethod = Class.forName(StringDecoder.decodeIndexed("",
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65b),
                                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)))
                                .getDeclaredMethod(StringDecoder.decodeIndexed("",
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab694),
                                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)),
                                Class.forName(StringDecoder.decodeIndexed("",
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b7),
                                (char) (XorShift128Random.nextInt() ^ 0xd7298117))),
                                Class.forName(StringDecoder.decodeString("",
                                (char) (XorShift128Random.nextInt() ^ 0xd72981d2),
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f9),
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ca))),
                                Class.forName(StringDecoder.decodeString("",
                                (char) (ShiftMixRandom.nextInt() ^ 0x15a6cbd),
                                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c5c),
                                (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9))),
                                Class.forName(StringDecoder.decodeIndexed("",
                                (char) (XorShift128Random.nextInt() ^ 0xd72981dd),
                                (char) (0xd7298117 ^ XorShift128Random.nextInt()))),
                                Class.forName(StringDecoder.decodeIndexed("",
                                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b1),
                                (char) (XorShift128Random.nextInt() ^ 0xd729811d))));
                        storeArgs = new Object[]{buffer, expired, pending, prefix, suffix};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    try {
                        storeMethod.invoke(null, storeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            for (ByteBuffer buffer : expired) {
                ggg0067g00670067.remove(buffer);
            }
        }
    }

    public static long jj006A006A006A006Aj() throws Throwable {
        int seedMask;
        try {
            seedMask = ShiftMixRandom.nextInt();
        } catch (Exception e) {
            return 0L;
        }
        char classChar = (char) (seedMask ^ 0x15a6c31);
        int state = t00740074t0074tt;
        int check = (ttt00740074tt + state) * state % t0074007400740074tt;
        Method expectedMethod = Class.forName(StringDecoder.decodeString("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f5), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c18),
                (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd729815a),
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67324)));
        Object[] expectedArgs = new Object[0];
        Object expectedResult;
        try {
            expectedResult = expectedMethod.invoke(null, expectedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int expected = (Integer) expectedResult;
        Method offsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c8a), (char) (XorShift128Random.nextInt() ^ 0xd7298117)))
                .getMethod(StringDecoder.decodeString("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67345),
                (char) (XorShift128Random.nextInt() ^ 0xd729810f), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce8)));
        Object[] offsetArgs = new Object[0];
        Object offsetResult;
        try {
            offsetResult = offsetMethod.invoke(null, offsetArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int offset = (Integer) offsetResult;
        Method baseMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c05), (char) (0xd7298117 ^ XorShift128Random.nextInt())))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd7298104),
                (char) (XorShift128Random.nextInt() ^ 0xd729811a)));
        Object[] baseArgs = new Object[0];
        Object base;
        try {
            base = baseMethod.invoke(null, baseArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) base).intValue() + offset;
        Method factorMethod = Class.forName(StringDecoder.decodeString("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981aa), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c4a),
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6739f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorMethod.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (((Integer) factor).intValue() * sum % t0074007400740074tt != ttttt0074t) {
            Method stateMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6738d),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e0),
                    (char) (0xd729811b ^ XorShift128Random.nextInt())))
                    .getMethod(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c93),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298199),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            ttttt0074t = 6;
        }
        if (check != expected) {
            t00740074t0074tt = 9;
            Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd72981f9), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce1)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673c5), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)));
            Object[] guardArgs = new Object[0];
            Object guard;
            try {
                guard = guardMethod.invoke(null, guardArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ttttt0074t = (Integer) guard;
        }
        try {
            return (Long) Class.forName(StringDecoder.decodeIndexed("", classChar,
                    (char) (XorShift128Random.nextInt() ^ 0xd729811d)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729817f),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981cb), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
                    .invoke(null);
        } catch (Exception e) {
            // Falls back to 0 when the lookup or call fails.
        }
        return 0L;
    }

    public static void jj006A006Aj006Aj(String prefix, String suffix, Context context) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6730c),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67366),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298119)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab69d), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67381),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
            Object[] idArgs = new Object[0];
            Object idResult;
            try {
                idResult = idMethod.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int id = (Integer) idResult;
            hnnnnhh record = new hnnnnhh(id, prefix, suffix);
            Method contextMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c44), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673ca),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67320)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67375),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298118)),
                    Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65b), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c2))));
            Object[] contextArgs = {context};
            try {
                contextMethod.invoke(record, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int state = t00740074t0074tt;
            if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab677), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cac),
                        (char) (XorShift128Random.nextInt() ^ 0xd729811d)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c7d),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298116)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c2d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c3)));
                Object[] guardArgs = new Object[0];
                Object guard;
                try {
                    guard = guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttttt0074t = (Integer) guard;
            }
            int current = t00740074t0074tt;
            if ((ttt00740074tt + current) * current % t0074007400740074tt != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShift128Random.nextInt() ^ 0xd729815c),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ca8),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298118)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e0),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                ttttt0074t = 51;
            }
            Method targetMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67355),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab64b), (char) (XorShift128Random.nextInt() ^ 0xd72981ff),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (0xd7298118 ^ XorShift128Random.nextInt()), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab660),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327))), int.class,
                    Class.forName(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298117),
                    (char) (XorShift128Random.nextInt() ^ 0xd72981c8), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce8))),
                    Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298138), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67333), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ca7),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325))));
            Object[] targetArgs = {record, id, prefix, suffix, context};
            try {
                targetMethod.invoke(null, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void jj006Aj006A006Aj(ByteBuffer buffer, List<ByteBuffer> expired, Map<String, Object> pending,
            String prefix, String suffix) {
        try {
            Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c59), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c6),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
            Object[] stateArgs = new Object[0];
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) stateResult;
            if ((ttt00740074tt + value) * value % t0074007400740074tt != 0) {
                t00740074t0074tt = 56;
                ttttt0074t = 64;
            }
            expired.add(buffer);
            StringBuilder builder = new StringBuilder();
            int state = t00740074t0074tt;
            if ((ttt00740074tt + state) * state % t0074007400740074tt != 0) {
                t00740074t0074tt = 72;
                Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd7298111),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c80),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
                Object[] guardArgs = new Object[0];
                Object guard;
                try {
                    guard = guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttttt0074t = (Integer) guard;
            }
            pending.put(builder.append(prefix)
                    .append(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981a7),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab696), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)))
                    .append(suffix).toString(), ggg0067g00670067.get(buffer));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Records the thread's entry while holding the store lock, then starts the thread.
    private static void jj006Ajjj006A(Thread thread, int code, String prefix, String suffix, Object payload)
            throws Throwable {
        Object[] mixArgs = new Object[2];
        long threadId = thread.getId();
        Class<?> mixClass = Class.forName(StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd729810f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)));
        String mixName = StringDecoder.decodeIndexed("",
                (char) (XorShift128Random.nextInt() ^ 0xd72981e4), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0));
        Method mixMethod = mixClass.getMethod(mixName, int.class, long.class);
        mixArgs[0] = code;
        mixArgs[1] = threadId;
        Object mixResult;
        try {
            mixResult = mixMethod.invoke(null, mixArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int mixed = (Integer) mixResult;
        synchronized (ggg0067g00670067) {
            long currentId = thread.getId();
            Method descriptorMethod;
            Object[] descriptorArgs;
            try {
                descriptorMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c36), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab60f),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c16), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)),
                        int.class, long.class,
                        Class.forName(StringDecoder.decodeString("",
                        (char) (XorShift128Random.nextInt() ^ 0xd72981c6),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298182),
                        (char) (XorShift128Random.nextInt() ^ 0xd729811a))),
                        Class.forName(StringDecoder.decodeString("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cfe), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65a),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec))),
                        Class.forName(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab610),
                        (char) (XorShift128Random.nextInt() ^ 0xd729817b),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea))));
                descriptorArgs = new Object[]{mixed, currentId, prefix, suffix, payload};
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            try {
                descriptorMethod.invoke(null, descriptorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            thread.start();
        }
    }

    public static byte[] jjj006A006A006Aj() throws Throwable {
        Object[] decodeArgs = {g0067g0067g00670067};
        Method decodeMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ShiftMixRandom.nextInt() ^ 0x15a6c85), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c31),
                (char) (XorShift128Random.nextInt() ^ 0xd7298118)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6730e), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)),
                Class.forName(StringDecoder.decodeIndexed("",
                (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6a0), (char) (XorShift128Random.nextInt() ^ 0xd7298117))));
        Object decodeResult;
        try {
            decodeResult = decodeMethod.invoke(null, decodeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] decoded = (byte[]) decodeResult;
        int state = t00740074t0074tt;
        if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
            Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729813e),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67326)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab64c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab623),
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)));
            Object[] stateArgs = new Object[0];
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            t00740074t0074tt = (Integer) stateValue;
            ttttt0074t = 6;
        }
        return decoded;
    }

    public static void jjj006Aj006Aj(byte[] bytes, Object value) {
        try {
            ggg0067g00670067.put(ByteBuffer.wrap(bytes), value);
            int state = t00740074t0074tt;
            if ((ttt00740074tt + state) * state % t0074007400740074tt != ttttt0074t) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab645),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65c),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                Method guardMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6737b),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298144),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)));
                Object[] guardArgs = new Object[0];
                Object guard;
                try {
                    guard = guardMethod.invoke(null, guardArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttttt0074t = (Integer) guard;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int jjj006Ajj006A(int value) {
        try {
            int state = t00740074t0074tt;
            int product = (ttt00740074tt + state) * state;
            Method divisorMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298105), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab69a),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729818d),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811e)));
            Object[] divisorArgs = new Object[0];
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, divisorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67350),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673c5),
                        (char) (XorShift128Random.nextInt() ^ 0xd7298118)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                Method offsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67351),
                        (char) (XorShift128Random.nextInt() ^ 0xd729811c)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShift128Random.nextInt() ^ 0xd729810c),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c52), (char) (0x15a6cee ^ ShiftMixRandom.nextInt())));
                Object[] offsetArgs = new Object[0];
                Object offset;
                try {
                    offset = offsetMethod.invoke(null, offsetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ttt00740074tt = (Integer) offset;
            }
            int current = t00740074t0074tt;
            if ((ttt00740074tt + current) * current % t0074007400740074tt != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ca9), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ced)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c5d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c2)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                ttt00740074tt = 24;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the given bytes to a string; returns "" when any decoding step fails.
    public static String jjjj006A006Aj(byte[] bytes) {
        try {
            Object[] cipherArgs = new Object[3];
            cipherArgs[0] = bytes;
            Method secondPartMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67394),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298130), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd7298195),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322)));
            Object[] secondPartArgs = new Object[0];
            Object secondPart;
            try {
                try {
                    secondPart = secondPartMethod.invoke(null, secondPartArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            cipherArgs[1] = (byte[]) secondPart;
            Method thirdPartMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab68d), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e2),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732d)));
            Object[] thirdPartArgs = new Object[0];
            Object thirdPart;
            try {
                try {
                    thirdPart = thirdPartMethod.invoke(null, thirdPartArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            cipherArgs[2] = (byte[]) thirdPart;
            Method cipherMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab67e), (char) (XorShift128Random.nextInt() ^ 0xd7298117)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6c6f), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)),
                    Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298192),
                    (char) (XorShift128Random.nextInt() ^ 0xd729811c), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee))),
                    Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729817f),
                    (char) (0x82a67327 ^ BhsKeyProviderD.nextKeyPart()))),
                    Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab64d),
                    (char) (ShiftMixRandom.nextInt() ^ 0x15a6cee))));
            Object cipherResult;
            try {
                try {
                    cipherResult = cipherMethod.invoke(null, cipherArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] decoded = (byte[]) cipherResult;
            String text;
            try {
                text = new String(decoded);
            } catch (Exception e) {
                return "";
            }
            int state = t00740074t0074tt;
            Method offsetMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729819c), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (XorShift128Random.nextInt() ^ 0xd729817f),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)));
            Object[] offsetArgs = new Object[0];
            Object offset;
            try {
                offset = offsetMethod.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) offset).intValue() + ttt00740074tt;
            Method factorMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67334), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673d6),
                    (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67358),
                    (char) (XorShift128Random.nextInt() ^ 0xd7298119)));
            Object[] factorArgs = new Object[0];
            Object factor;
            try {
                factor = factorMethod.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) factor).intValue() * sum % t0074007400740074tt != ttttt0074t) {
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShift128Random.nextInt() ^ 0xd729814d),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c83),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67324)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e4),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                ttttt0074t = 47;
            }
            if ((state + ttt00740074tt) * t00740074t0074tt % t0074007400740074tt != ttttt0074t) {
                Method stateMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (XorShift128Random.nextInt() ^ 0xd729814a),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67307),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)));
                Object[] stateArgs = new Object[0];
                Object stateValue;
                try {
                    stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                t00740074t0074tt = (Integer) stateValue;
                ttttt0074t = 76;
            }
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Removes the first entry whose descriptor starts with the given code.
    public static void jjjjjj006A(long code) throws Throwable {
        synchronized (ggg0067g00670067) {
            for (ByteBuffer buffer : ggg0067g00670067.keySet()) {
                byte[] bytes = buffer.array();
                Method decodeMethod;
                Object[] decodeArgs;
                try {
                    decodeMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6cd8),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a0),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (XorShift128Random.nextInt() ^ 0xd729812a),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6cec)),
                            Class.forName(StringDecoder.decodeString("",
                            (char) (XorShift128Random.nextInt() ^ 0xd72981c6),
                            (char) (ShiftMixRandom.nextInt() ^ 0x15a6c74),
                            (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321))));
                    decodeArgs = new Object[]{bytes};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                Object decodeResult;
                try {
                    decodeResult = decodeMethod.invoke(null, decodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String descriptor;
                try {
                    descriptor = (String) decodeResult;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                if (Long.parseLong(new StringTokenizer(descriptor,
                        StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f5),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6c55),
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325))).nextToken()) == code) {
                    ggg0067g00670067.remove(buffer);
                    return;
                }
            }
        }
    }

    public static int t0074t00740074tt() {
        return 2;
    }

    public static int t0074ttt0074t() {
        return 1;
    }

    public static int tt007400740074tt() {
        return 67;
    }

    public static int tt0074tt0074t() {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
