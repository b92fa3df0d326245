package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundLoader<T> {

    public static int stateCode;

public static int seedOne = 1;

public static int seedTwo = 2;

public static int seedNinetySeven = 87;

private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int valueOne()
{
    return 1;

    }

    public static int valueTwo()
{
    return 2;

    }

    public static int valueNinetyFive()
{
    return 95;

    }

    public static Handler resolveHandler(BackgroundLoader currentInstance) throws Throwable {
        int seedA = seedNinetySeven;
        int seedB = seedOne;
        int seedC = seedTwo;
        int stateCode = seedA + seedB;
        int stateExponent = stateCode * seedA;
        int seedDivisor = seedC;

        int firstCheck = stateExponent % seedDivisor;

        String className = StringDecoder.decodeIndexed(
                "",
                (char)(0x8BFDF9EF ^ ConstantProvider1.getValue()),
                (char)(0x8BFDF9AC ^ ConstantProvider1.getValue())
        );

        String methodName = StringDecoder.decodeIndexed(
                "",
                (char)(0x5DA27D14 ^ ConstantProvider3.getValue()),
                (char)(0x5DA27D47 ^ ConstantProvider3.getValue())
        );

        Class<?> clazz = Class.forName(className);
        Method declaredMethod = clazz.getMethod(methodName);
        Object[] methodArgs = new Object[0];

        Object returnedObject;

        try {
            returnedObject = declaredMethod.invoke(null, methodArgs);
        } catch (InvocationTargetException exception) {
            throw exception.getCause();
        }

        int invokedValue = (Integer) returnedObject;

        int expression = (seedA + invokedValue) * seedNinetySeven;

        int secondCheck = expression % seedTwo;


        if (secondCheck != BackgroundLoader.stateCode) {

            seedNinetySeven = 86;
            BackgroundLoader.stateCode = 71;
        }

        if (firstCheck != BackgroundLoader.stateCode) {

            String nextClassName = StringDecoder.decodeString(
                    "",
                    (char)(0xCF27999B ^ RotatingHashState.getInitializedHash()),
                    (char)(0x8BFDF966 ^ ConstantProvider1.getValue()),
                    (char)(0xCF2799A1 ^ RotatingHashState.getInitializedHash())
            );

            String nextMethodName = StringDecoder.decodeIndexed(
                    "",
                    (char)(0x5DA27D40 ^ ConstantProvider3.getValue()),
                    (char)(0x5DA27D45 ^ ConstantProvider3.getValue())
            );

            Class<?> nextClazz = Class.forName(nextClassName);
            Method nextMethod = nextClazz.getMethod(nextMethodName);

            Object[] firstArgs = new Object[0];

            Object firstResult;

            try {
                firstResult = nextMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            seedNinetySeven = (Integer) firstResult;

            String anotherClassName = StringDecoder.decodeString(
                    "",
                    (char)(0x8BFDF900 ^ ConstantProvider1.getValue()),
                    (char)(0x18AD0A4A ^ SplitMixGenerator.nextInt()),
                    (char)(0x18AD0AA2 ^ SplitMixGenerator.nextInt())
            );

            String anotherMethodName = StringDecoder.decodeString(
                    "",
                    (char)(0x8BFDF9FB ^ ConstantProvider1.getValue()),
                    (char)(0xCF2799F4 ^ RotatingHashState.getInitializedHash()),
                    (char)(0x8BFDF9AE ^ ConstantProvider1.getValue())
            );

            Class<?> anotherClazz = Class.forName(anotherClassName);
            Method anotherMethod = anotherClazz.getMethod(anotherMethodName);

            Object[] anotherArgs = new Object[0];

            try {
                Object secondResult = anotherMethod.invoke(null, anotherArgs);
                BackgroundLoader.stateCode = (Integer) secondResult;

            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }
        }

        Handler currentHandler = currentInstance.mainHandler;
        return currentHandler;
    }

    public void runAsync() {
        class LoaderTask implements Runnable {


            public static int valueThirtySix()
{

    return 36;
    }

            public static int stateA = 73;
public static int stateB = 1;
public static int stateC = 2;
public static int stateD;

@Override
            public void run() {
                try {
                BackgroundLoader<T> self = BackgroundLoader.this;

                String nextClassName = StringDecoder.decodeIndexed(
                        "",
                        (char)(0x8BFDF9C2 ^ ConstantProvider1.getValue()),
                        (char)(0x5DA27D46 ^ ConstantProvider3.getValue())
                );

                String nextMethodName = StringDecoder.decodeString(
                        "",
                        (char)(0x8BFDF9B7 ^ ConstantProvider1.getValue()),
                        (char)(0x8BFDF9AB ^ ConstantProvider1.getValue()),
                        (char)(0xCF2799A4 ^ RotatingHashState.getInitializedHash())
                );

                    Class<?> nextClazz = Class.forName(nextClassName);
                    Method nextMethod = nextClazz.getMethod(nextMethodName);
                    Object[] methodArgs = new Object[0];

                    Object result;

                    try {
                        result = nextMethod.invoke(self, methodArgs);
                    } catch (InvocationTargetException exception) {
                        throw exception.getCause();
                    }

                    String handlerClassName = StringDecoder.decodeString(
                            "",
                            (char)(0x18AD0A3E ^ SplitMixGenerator.nextInt()),
                            (char)(0x5DA27D4B ^ ConstantProvider3.getValue()),
                            (char)(0xCF2799A5 ^ RotatingHashState.getInitializedHash())
                    );

                    String handlerMethodName = StringDecoder.decodeString(
                            "",
                            (char)(0x5DA27DFA ^ ConstantProvider3.getValue()),
                            (char)(0x8BFDF931 ^ ConstantProvider1.getValue()),
                            (char)(0x8BFDF9AD ^ ConstantProvider1.getValue())
                    );

                    String paramClassName = StringDecoder.decodeIndexed(
                            "",
                            (char)(0xCF2799B1 ^ RotatingHashState.getInitializedHash()),
                            (char)(0x18AD0AA2 ^ SplitMixGenerator.nextInt())
                    );

                        Class<?> handlerClazz = Class.forName(handlerClassName);
                        Method handlerMethod = handlerClazz.getMethod(handlerMethodName, Class.forName(paramClassName));

                        Object[] handlerArgs = new Object[] { self };
                        Object handler;

                        try {
                            handler = handlerMethod.invoke(null, handlerArgs);
                        } catch (InvocationTargetException exception) {
                            throw exception.getCause();
                        }

                        Handler currentHandler = (Handler) handler;

                        class LoaderPost implements Runnable {


                            public static int constantOne()
{

    return 1;
    }
public static int constantFourteen()
{

    return 14;
    }

public static int flagOne = 1;
public static int flagTwo;
public static int limit = 88;
public static int divisor = 2;

@Override
                            public void run() {
                                try {
                                Object value = result;
                                int currentLimit = limit;

                                String flagClassName = StringDecoder.decodeIndexed(
                                        "",
                                        (char)(0x18AD0ACD ^ SplitMixGenerator.nextInt()),
                                        (char)(0x5DA27D46 ^ ConstantProvider3.getValue())
                                );

                                String flagMethodName = StringDecoder.decodeIndexed(
                                        "",
                                        (char)(0x18AD0A0B ^ SplitMixGenerator.nextInt()),
                                        (char)(0x8BFDF9A9 ^ ConstantProvider1.getValue())
                                );

                                    Class<?> flagClazz = Class.forName(flagClassName);
                                    Method flagMethod = flagClazz.getMethod(flagMethodName);

                                    Object[] flagArgs = new Object[0];
                                    Object flagResult;

                                    try {
                                        flagResult = flagMethod.invoke(null, flagArgs);
                                    } catch (InvocationTargetException exception) {
                                        throw exception.getCause();
                                    }

                                    int innerValue = (Integer) flagResult;

                                    int secondaryValue = (innerValue + currentLimit) * limit;

                                    int mod = secondaryValue % divisor;
                                    int targetValue = flagTwo;

                                    if (mod != targetValue) {
                                        limit = 16;
                                        flagTwo = 96;
                                    }

                                    String postClassName = StringDecoder.decodeIndexed(
                                            "",
                                            (char)(0xCF279909 ^ RotatingHashState.getInitializedHash()),
                                            (char)(0xCF2799A4 ^ RotatingHashState.getInitializedHash())
                                    );

                                    String postMethodName = StringDecoder.decodeString(
                                            "",
                                            (char)(0x8BFDF989 ^ ConstantProvider1.getValue()),
                                            (char)(0x8BFDF94C ^ ConstantProvider1.getValue()),
                                            (char)(0x18AD0AA7 ^ SplitMixGenerator.nextInt())
                                    );

                                    String postParamName = StringDecoder.decodeIndexed(
                                            "",
                                            (char)(0x8BFDF981 ^ ConstantProvider1.getValue()),
                                            (char)(0x5DA27D48 ^ ConstantProvider3.getValue())
                                    );

                                    Class<?> postClazz = Class.forName(postClassName);
                                    Method postMethod = postClazz.getMethod(postMethodName, Class.forName(postParamName));

                                    Object[] postArgs = new Object[] { value };

                                    try {
                                        postMethod.invoke(self, postArgs);
                                    } catch (InvocationTargetException exception) {
                                        throw exception.getCause();
                                    }

                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }

                            // Rethrows any throwable without declaring it.
                            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                                throw (E) thrown;
                            }
                        }

                        currentHandler.post(new LoaderPost());

                        int stateAValue = stateA;
                        int stateBValue = stateB;
                        int stateCValue = stateC;
                        int exprFour = stateAValue + stateBValue;
                        int expr2 = exprFour * stateAValue;
                        int expr1 = expr2 % stateCValue;
                        int expr3 = stateD;

                        if (expr1 != expr3) {

                            String secondaryClassName = StringDecoder.decodeIndexed(
                                    "",
                                    (char)(0xCF279916 ^ RotatingHashState.getInitializedHash()),
                                    (char)(0x8BFDF9A9 ^ ConstantProvider1.getValue())
                            );

                            String secondaryMethodName = StringDecoder.decodeIndexed(
                                    "",
                                    (char)(0xCF27999B ^ RotatingHashState.getInitializedHash()),
                                    (char)(0x18AD0AA1 ^ SplitMixGenerator.nextInt())
                            );

                                Class<?> secondaryClazz = Class.forName(secondaryClassName);
                                Method secondaryMethod = secondaryClazz.getMethod(secondaryMethodName);

                                Object[] secondaryArgs = new Object[0];
                                Object secondaryResult;

                                try {
                                    secondaryResult = secondaryMethod.invoke(null, secondaryArgs);
                                } catch (InvocationTargetException exception) {
                                    throw exception.getCause();
                                }

                                stateA = (Integer) secondaryResult;

                                String tertiaryClassName = StringDecoder.decodeString(
                                        "",
                                        (char)(0x18AD0A28 ^ SplitMixGenerator.nextInt()),
                                        (char)(0x8BFDF9DA ^ ConstantProvider1.getValue()),
                                        (char)(0x8BFDF9AD ^ ConstantProvider1.getValue())
                                );

                                String tertiaryMethodName = StringDecoder.decodeIndexed(
                                        "",
                                        (char)(0x18AD0A9D ^ SplitMixGenerator.nextInt()),
                                        (char)(0x18AD0AAA ^ SplitMixGenerator.nextInt())
                                );

                                    Class<?> tertiaryClazz = Class.forName(tertiaryClassName);
                                    Method tertiaryMethod = tertiaryClazz.getMethod(tertiaryMethodName);

                                    Object[] tertiaryArgs = new Object[0];
                                    Object tertiaryResult;

                                    try {
                                        tertiaryResult = tertiaryMethod.invoke(null, tertiaryArgs);
                                    } catch (InvocationTargetException exception) {
                                        throw exception.getCause();
                                    }

                                    stateD = (Integer) tertiaryResult;
                        }

                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }

        executor.execute(new LoaderTask());
    }

    public abstract T produce();

    public void consume(T result) {
    }
}
