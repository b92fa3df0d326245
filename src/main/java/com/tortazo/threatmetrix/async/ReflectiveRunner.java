package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Class and method names are decoded at runtime and invoked reflectively.
public class ReflectiveRunner {
    public static int threshold = 50;
    public static int offset = 1;
    public static int divisor = 2;
    public static int remainder = 0;
    private static boolean enabled = false;
    private static String primaryKey = null;
    private static String secondaryKey = null;

    private static void noopInitA() {
    }

    private static void noopInitB() {
    }

    private static void runInitSequence() throws Throwable {
        Class<?> cls = Class.forName(StringDecoder.decodeIndexed("", 
                (char) (ConstantSourceC.getValue() ^ 0xce2595dc), (char) (ConstantSourceC.getValue() ^ 0xce2595ee)));
        Method method = cls.getMethod(StringDecoder.decodeString("", 
                (char) (ConstantSourceA.getValue() ^ 0x7b87bd58), 
                (char) (ConstantSourceD.getValue() ^ 0x7f2f629e), 
                (char) (ConstantSourceA.getValue() ^ 0x7b87bd1a)));
        try {
            method.invoke( null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((threshold + offset) * threshold % divisor != remainder) {
            Class<?> cls2 = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffea5), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe01)));
            Method method2 = cls2.getMethod(StringDecoder.decodeString("", 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595f2), 
                    (char) (ConstantSourceC.getValue() ^ 0xce259570), 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)));
            Object obj = null;
            try {
                obj = method2.invoke( null);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            threshold = ((Integer) obj).intValue();
            Class<?> cls3 = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd89),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)));
            Method method3 = cls3.getMethod(StringDecoder.decodeString("", 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe98),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f625f),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
            Object obj2 = null;
            try {
                obj2 = method3.invoke( null);
            } catch (InvocationTargetException e3) {
                throw e3.getCause();
            }
            remainder = ((Integer) obj2).intValue();
        }
    }

    private static void noopStepA() {
    }

    public static void verifyIntegrity() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c), 
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6291)));
            Method method = cls.getMethod(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595a9), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c)));
            // an Exception from one of the guarded invocations is handed to the failure handler below
            Exception failure;
            handleFailure: {
                notEnabled: {
                    String first;
                    String second;
                    try {
                        try {
                            method.invoke( null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (!enabled) {
                            break notEnabled;
                        }
                        first = primaryKey;
                        second = secondaryKey;
                    } catch (Exception e) {
                        failure = e;
                        break handleFailure;
                    }
                    if ((threshold + offset) * threshold % divisor != remainder) {
                        Class<?> cls3 = Class.forName(StringDecoder.decodeString("", 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f623d), 
                                (char) (ConstantSourceC.getValue() ^ 0xce25954b), 
                                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)));
                        Method method3 = cls3.getMethod(StringDecoder.decodeString("", 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f626d), 
                                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe5b), 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
                        Object obj = null;
                        try {
                            obj = method3.invoke( null);
                        } catch (InvocationTargetException e3) {
                            throw e3.getCause();
                        }
                        threshold = ((Integer) obj).intValue();
                        remainder = 63;
                    }
                    Class<?> cls4 = Class.forName(StringDecoder.decodeString("", 
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f621e), 
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd77), 
                            (char) ((char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c))));
                    Method method4 = cls4.getMethod(StringDecoder.decodeIndexed("", 
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f62c3), 
                            (char) (ConstantSourceC.getValue() ^ 0xce2595ec)),
                            Class.forName(StringDecoder.decodeIndexed("", 
                                    (char) (ConstantSourceA.getValue() ^ 0x7b87bdb1), 
                                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c))),
                            Class.forName(StringDecoder.decodeString("", 
                                    (char) (ConstantSourceA.getValue() ^ 0x7b87bdec), 
                                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffef6), 
                                    (char) ((char) (ConstantSourceD.getValue() ^ 0x7f2f6290)))),
                            Class.forName(StringDecoder.decodeString("", 
                                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd5c), 
                                    (char) (ConstantSourceC.getValue() ^ 0xce259531), 
                                    (char) (ConstantSourceC.getValue() ^ 0xce2595eb))));
                    try {
                        try {
                            method4.invoke( null, new Object[]{first, second, null});
                        } catch (InvocationTargetException e4) {
                            throw e4.getCause();
                        }
                    } catch (Exception e5) {
                        failure = e5;
                        break handleFailure;
                    }
                    if ((threshold + offset) * threshold % divisor != 0) {
                        Class<?> cls5 = Class.forName(StringDecoder.decodeIndexed("", 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f6289), 
                                (char) (ConstantSourceC.getValue() ^ 0xce2595e2)));
                        Method method5 = cls5.getMethod(StringDecoder.decodeString("", 
                                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe79), 
                                (char) (ConstantSourceC.getValue() ^ 0xce25958f), 
                                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe09)));
                        Object obj = null;
                        try {
                            obj = method5.invoke( null);
                        } catch (InvocationTargetException e3) {
                            throw e3.getCause();
                        }
                        threshold = ((Integer) obj).intValue();
                        Class<?> cls6 = Class.forName(StringDecoder.decodeIndexed("", 
                                (char) (ConstantSourceC.getValue() ^ 0xce259516), 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f629f)));
                        Method method6 = cls6.getMethod(StringDecoder.decodeString("", 
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f6230), 
                                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe1c), 
                                (char) (ConstantSourceC.getValue() ^ 0xce2595ef)));
                        Object obj2 = null;
                        try {
                            obj2 = method6.invoke( null);
                        } catch (InvocationTargetException e4) {
                            throw e4.getCause();
                        }
                        remainder = ((Integer) obj2).intValue();
                    }
                    return;
                }
                Class<?> cls2 = Class.forName(StringDecoder.decodeIndexed("", 
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd3c), 
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)));
                Method method2 = cls2.getMethod(StringDecoder.decodeString("", 
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd96), 
                        (char) (ConstantSourceC.getValue() ^ 0xce259589), 
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0e)));
                try {
                    try {
                        method2.invoke( null);
                        return;
                    } catch (InvocationTargetException e2) {
                        throw e2.getCause();
                    }
                } catch (Exception e6) {
                    failure = e6;
                }
            }
            Class<?> cls7 = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffec2), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe01)));
            Method method7 = cls7.getMethod(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd96), 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595e9)), 
                    Class.forName(StringDecoder.decodeString("", 
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6243),
                            (char) (ConstantSourceC.getValue() ^ 0xce259536),
                            (char) ((char) (ConstantSourceD.getValue() ^ 0x7f2f6297)))));
            try {
                method7.invoke( null, new Object[]{failure});
            } catch (InvocationTargetException e7) {
                throw e7.getCause();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void validateEnvironment() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595b7), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)));
            Method method = cls.getMethod(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceC.getValue() ^ 0xce25952e), 
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6294)));
            Object obj = null;
            try {
                obj = method.invoke( null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (!((Boolean) obj).booleanValue()) {
                Class<?> cls2 = Class.forName(StringDecoder.decodeIndexed("", 
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f62f0), 
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f6296)));
                Method method2 = cls2.getDeclaredMethod(StringDecoder.decodeIndexed("", 
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bdda), 
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f6292)));
                try {
                    method2.invoke( null);
                    return;
                } catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            Class<?> cls3 = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd85), 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595e9)));
            Method method3 = cls3.getDeclaredMethod(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd55), 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595ec)));
            try {
                method3.invoke( null);
            } catch (InvocationTargetException e4) {
                throw e4.getCause();
            }
            if ((threshold + offset) * threshold % divisor != remainder) {
                Class<?> cls4 = Class.forName(StringDecoder.decodeString("", 
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe5b), 
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f626a), 
                        (char) ((char) (ConstantSourceB.getValue() ^ 0x1e0ffe08))));
                Method method4 = cls4.getMethod(StringDecoder.decodeIndexed("", 
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd29), 
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c)));
                Object obj2 = null;
                try {
                    obj2 = method4.invoke( null);
                } catch (InvocationTargetException e3) {
                    throw e3.getCause();
                }
                threshold = ((Integer) obj2).intValue();
                remainder = 38;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static void recalibrate() throws Throwable {
        if ((threshold + offset) * threshold % divisor != 0) {
            Class<?> cls = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceC.getValue() ^ 0xce2595da), 
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
            Method method = cls.getMethod(StringDecoder.decodeString("", 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffefc), 
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd68), 
                    (char) ((char) (ConstantSourceB.getValue() ^ 0x1e0ffe09))));
            Object obj = null;
            try {
                obj = method.invoke( null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            threshold = ((Integer) obj).intValue();
            Class<?> cls2 = Class.forName(StringDecoder.decodeIndexed("", 
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f62d9), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0a)));
            Method method2 = cls2.getMethod(StringDecoder.decodeString("", 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe9d), 
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe60), 
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6290)));
            Object obj2 = null;
            try {
                obj2 = method2.invoke( null);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            remainder = ((Integer) obj2).intValue();
        }
    }

    public static int getBaseValue() {
        return 49;
    }

    public static int getUnitValue() {
        return 1;
    }

    // rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
