package com.tortazo.threatmetrix.rl.tmxauth;

import android.content.Context;

import androidx.compose.ui.graphics.vector.e0_2;

import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderA;
import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderC;
import com.tortazo.threatmetrix.rl.auth.RandomStateGenerator;
import com.tortazo.threatmetrix.rl.auth.SeedGenerator;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class hnnnnhh extends Thread {
    public static int addendOne = 1;
    public static int divisorTwo = 2;
    public static int seedValue = 65;
    public static int resultCode;
    private String className;
    private String methodName;
    private String argument;
    private int counter;
    private Context context;
    private long threadId;

    public hnnnnhh(int counter, String className, String methodName) {
        this.counter = counter;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    // Calls the static target method with the context, the argument or no parameters.
    private void c0063c00630063c0063() throws Throwable {
        Class<?> targetClass = Class.forName(className);
        if (context != null) {
            targetClass.getMethod(methodName, Context.class).invoke(null, context);
        } else if (!argument.isEmpty()) {
            Method target = targetClass.getMethod(methodName, String.class);
            Object[] targetArgs = new Object[1];
            int seed = seedValue;
            if ((addendOne + seed) * seed % divisorTwo != resultCode) {
                seedValue = 62;
                Method codeGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5333),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be68),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)));
                Object[] codeArgs = new Object[0];
                Object code;
                try {
                    code = codeGetter.invoke(null, codeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                resultCode = (Integer) code;
            }
            targetArgs[0] = argument;
            target.invoke(null, targetArgs);
        } else {
            Method target = targetClass.getMethod(methodName);
            int seed = seedValue;
            if ((addendOne + seed) * seed % divisorTwo != 0) {
                Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be8e),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9e)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cd8),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c6f),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5)));
                Object[] getterArgs = new Object[0];
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, getterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = (Integer) newSeed;
                resultCode = 85;
            }
            target.invoke(null);
        }
    }

    private void ccc00630063c0063() throws Throwable {
        Throwable failure;
        onThrowable: {
            InvocationTargetException invocationFailure;
            onInvocationFailure: {
                onException: {
                    int currentCounter;
                    Exception exception;
                    try {
                        try {
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                this.threadId = Thread.currentThread().getId();
                                currentCounter = this.counter;
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                                break onInvocationFailure;
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    Class<?> mapperClass = Class.forName(StringDecoder.decodeString("",
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6beb4),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362595c),
                            (char) (0x1a884c96 ^ AuthKeyProviderA.nextKeyPart())));
                    String mapperName = StringDecoder.decodeIndexed("",
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be48),
                            (char) (0x336259f5 ^ AuthKeyProviderC.nextKeyPart()));
                    Class[] mapperTypes = new Class[1];
                    Class<Integer> intType = int.class;
                    mapperTypes[0] = intType;
                    Method mapper = mapperClass.getMethod(mapperName, mapperTypes);
                    Object[] mapperArgs = {currentCounter};
                    Object mapped;
                    try {
                        try {
                            try {
                                mapped = mapper.invoke(null, mapperArgs);
                            } catch (InvocationTargetException caught) {
                                try {
                                    throw caught.getCause();
                                } catch (InvocationTargetException nested) {
                                    invocationFailure = nested;
                                    break onInvocationFailure;
                                }
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    int mappedCounter = (Integer) mapped;
                    int updatedCounter;
                    long currentThreadId;
                    try {
                        try {
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                updatedCounter = this.counter = mappedCounter;
                                currentThreadId = this.threadId;
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                                break onInvocationFailure;
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    Class<?> combinerClass = Class.forName(StringDecoder.decodeString("",
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cd8),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ed),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
                    String combinerName = StringDecoder.decodeString("",
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cac),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be7d),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be9d));
                    Class[] combinerTypes = new Class[2];
                    combinerTypes[0] = intType;
                    Class<Long> longType = long.class;
                    combinerTypes[1] = longType;
                    Method combiner = combinerClass.getMethod(combinerName, combinerTypes);
                    Object[] combinerArgs = {updatedCounter, currentThreadId};
                    Object combined;
                    try {
                        try {
                            try {
                                combined = combiner.invoke(null, combinerArgs);
                            } catch (InvocationTargetException caught) {
                                try {
                                    throw caught.getCause();
                                } catch (InvocationTargetException nested) {
                                    invocationFailure = nested;
                                    break onInvocationFailure;
                                }
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    int combinedCounter = (Integer) combined;
                    try {
                        try {
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                this.counter = combinedCounter;
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                                break onInvocationFailure;
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    Method targetCall = Class.forName(StringDecoder.decodeString("",
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be3a),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625939),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)))
                            .getDeclaredMethod(StringDecoder.decodeString("",
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259b6),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625921),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
                    Object[] noArgs = new Object[0];
                    try {
                        try {
                            try {
                                targetCall.invoke(this, noArgs);
                            } catch (InvocationTargetException caught) {
                                try {
                                    throw caught.getCause();
                                } catch (InvocationTargetException nested) {
                                    invocationFailure = nested;
                                    break onInvocationFailure;
                                }
                            }
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                className = "";
                                methodName = "";
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                                break onInvocationFailure;
                            }
                        } catch (Exception caught) {
                            exception = caught;
                            break onException;
                        }
                    } catch (Throwable caught) {
                        failure = caught;
                        break onThrowable;
                    }
                    int finalCounter = this.counter;
                    long finalThreadId = this.threadId;
                    int seed = seedValue;
                    Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362597f),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f9)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be11),
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c74),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a2)));
                    Object[] getterArgs = new Object[0];
                    Object seedResult;
                    try {
                        seedResult = seedGetter.invoke(null, getterArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                    if (e0_2.d((Integer) seedResult, seed, seed) % divisorTwo != 0) {
                        seedValue = 91;
                        Method codeGetter = Class.forName(StringDecoder.decodeIndexed("",
                                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259d5),
                                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53af)))
                                .getMethod(StringDecoder.decodeIndexed("",
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be1e),
                                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9a)));
                        Object[] codeArgs = new Object[0];
                        Object code;
                        try {
                            code = codeGetter.invoke(null, codeArgs);
                        } catch (InvocationTargetException caught) {
                            throw caught.getCause();
                        }
                        resultCode = (Integer) code;
                    }
                    Object[] reportArgs = new Object[1];
                    Method finisher = Class.forName(StringDecoder.decodeString("",
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259e9),
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53d9),
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c92)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a8),
                            (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)), intType, longType);
                    Object[] finisherArgs = {finalCounter, finalThreadId};
                    Object finished;
                    try {
                        finished = finisher.invoke(null, finisherArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                    long reported = this.counter = (Integer) finished;
                    Method reporter = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884caa),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be99)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5319),
                            (char) (SeedGenerator.nextSeed() ^ 0x52d6be95)), longType);
                    reportArgs[0] = reported;
                    try {
                        reporter.invoke(null, reportArgs);
                        return;
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                }
                Object[] reportArgs = new Object[1];
                Object[] finisherArgs = new Object[2];
                int finalCounter = this.counter;
                long finalThreadId = this.threadId;
                Class<?> finisherClass = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53b3),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be98)));
                String finisherName = StringDecoder.decodeString("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c32),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5311),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be9b));
                Class[] finisherTypes = new Class[2];
                finisherTypes[0] = int.class;
                Class longType = finisherTypes[1] = long.class;
                Method finisher = finisherClass.getMethod(finisherName, finisherTypes);
                finisherArgs[0] = finalCounter;
                finisherArgs[1] = finalThreadId;
                Object finished;
                try {
                    finished = finisher.invoke(null, finisherArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                long reported = this.counter = (Integer) finished;
                Method reporter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cbd),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ae)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c29),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259a6),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)), longType);
                reportArgs[0] = reported;
                try {
                    reporter.invoke(null, reportArgs);
                    return;
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
            }
            Throwable targetException;
            try {
                targetException = invocationFailure.getTargetException();
            } catch (Throwable caught) {
                failure = caught;
                break onThrowable;
            }
            Method handler = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259d4),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a0)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c7c), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be40),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53fe),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96))));
            Object[] handlerArgs = {targetException};
            try {
                try {
                    handler.invoke(null, handlerArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
            } catch (Throwable caught) {
                failure = caught;
                break onThrowable;
            }
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6befa),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a0)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb531f),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)));
            Object[] getterArgs = new Object[0];
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, getterArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            int seed = (Integer) seedResult;
            if ((addendOne + seed) * seed % divisorTwo != 0) {
                seedValue = 93;
                Method codeGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cba),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362598a),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5326),
                        (char) (0x9ebb53a0 ^ RandomStateGenerator.seedValue())));
                Object[] codeArgs = new Object[0];
                Object code;
                try {
                    code = codeGetter.invoke(null, codeArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                resultCode = (Integer) code;
            }
            Object[] reportArgs = new Object[1];
            Object[] finisherArgs = new Object[2];
            int finalCounter = this.counter;
            long finalThreadId = this.threadId;
            Class<?> finisherClass = Class.forName(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f5),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb536d),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f2)));
            String finisherName = StringDecoder.decodeString("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259c6), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c32),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7));
            Class[] finisherTypes = new Class[2];
            finisherTypes[0] = int.class;
            Class longType = finisherTypes[1] = long.class;
            Method finisher = finisherClass.getMethod(finisherName, finisherTypes);
            finisherArgs[0] = finalCounter;
            finisherArgs[1] = finalThreadId;
            Object finished;
            try {
                finished = finisher.invoke(null, finisherArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            long reported = this.counter = (Integer) finished;
            Method reporter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5348),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9f)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6bef7), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)),
                    longType);
            reportArgs[0] = reported;
            try {
                reporter.invoke(null, reportArgs);
                return;
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
        }
        Object[] reportArgs = new Object[1];
        Object[] finisherArgs = new Object[2];
        int finalCounter = this.counter;
        long finalThreadId = this.threadId;
        Class<?> finisherClass = Class.forName(StringDecoder.decodeIndexed("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259e7), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e)));
        String finisherName = StringDecoder.decodeString("",
                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c28),
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53bb),
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a4));
        Class[] finisherTypes = new Class[2];
        finisherTypes[0] = int.class;
        Class longType = finisherTypes[1] = long.class;
        Method finisher = finisherClass.getMethod(finisherName, finisherTypes);
        finisherArgs[0] = finalCounter;
        finisherArgs[1] = finalThreadId;
        Object finished;
        try {
            finished = finisher.invoke(null, finisherArgs);
        } catch (InvocationTargetException caught) {
            throw caught.getCause();
        }
        long reported = this.counter = (Integer) finished;
        Method reporter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259d4),
                (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ae)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362592d), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9c)), longType);
        reportArgs[0] = reported;
        try {
            reporter.invoke(null, reportArgs);
        } catch (InvocationTargetException caught) {
            throw caught.getCause();
        }
        throw failure;
    }

    public static int k006B006B006B006Bkk() {
        return 89;
    }

    public static int k006Bk006B006Bkk() {
        return 1;
    }

    public static int kk006B006B006Bkk() {
        return 2;
    }

    public void attachContext(Context context) {
        try {
            int seed = seedValue;
            Method seedGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5339),
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625917), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c91)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c6f), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f6)));
            Object[] getterArgs = new Object[0];
            Object seedResult;
            Exception exception;
            gotSeed: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        seedResult = seedGetter.invoke(null, getterArgs);
                        break gotSeed;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    exception = caught;
                    throw exception;
                }
                throw invocationFailure.getCause();
            }
            int mixed = e0_2.d((Integer) seedResult, seed, seed);
            Method divisorGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c85),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb538a),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be9d)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5318),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c76), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9f)));
            Object[] divisorArgs = new Object[0];
            Object divisor;
            gotDivisor: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        divisor = divisorGetter.invoke(null, divisorArgs);
                        break gotDivisor;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    exception = caught;
                    throw exception;
                }
                throw invocationFailure.getCause();
            }
            if (mixed % ((Integer) divisor).intValue() != 0) {
                Method offsetGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5393),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be95)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6bed9),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c96),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be99)));
                Object[] offsetArgs = new Object[0];
                Object offset;
                try {
                    offset = offsetGetter.invoke(null, offsetArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                int shifted = ((Integer) offset).intValue() + addendOne;
                Method factorGetter = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c98),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be94)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f1),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c51),
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)));
                Object[] factorArgs = new Object[0];
                Object factor;
                try {
                    factor = factorGetter.invoke(null, factorArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                if (((Integer) factor).intValue() * shifted % divisorTwo != resultCode) {
                    seedValue = 65;
                    resultCode = 63;
                }
                seedValue = 57;
            }
            this.context = context;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setArgument(String argument) throws Throwable {
        int seed = seedValue;
        if ((addendOne + seed) * seed % divisorTwo != 0) {
            Method seedGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5335),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362594a), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c9f)));
            Object[] getterArgs = new Object[0];
            Object newSeed;
            try {
                newSeed = seedGetter.invoke(null, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedValue = (Integer) newSeed;
            Method codeGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ee),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be1f), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625945), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)));
            Object[] codeArgs = new Object[0];
            Object code;
            try {
                code = codeGetter.invoke(null, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            resultCode = (Integer) code;
        }
        this.argument = argument;
        int currentSeed = seedValue;
        Method mixGetter = Class.forName(StringDecoder.decodeIndexed("",
                (char) (SeedGenerator.nextSeed() ^ 0x52d6bebc), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9c)))
                .getMethod(StringDecoder.decodeString("",
                (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c23), (char) (SeedGenerator.nextSeed() ^ 0x52d6beb3),
                (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e)));
        Object[] mixArgs = new Object[0];
        Object mixValue;
        try {
            mixValue = mixGetter.invoke(null, mixArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (e0_2.d((Integer) mixValue, currentSeed, currentSeed) % divisorTwo != 0) {
            seedValue = 97;
            Method codeGetter = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be6d), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f3)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be01), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259e7),
                    (char) (0x336259f3 ^ AuthKeyProviderC.nextKeyPart())));
            Object[] codeArgs = new Object[0];
            Object code;
            try {
                code = codeGetter.invoke(null, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            resultCode = (Integer) code;
        }
    }

    @Override
    public void run() {
        try {
            int seed = seedValue;
            Method seedGetter = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5334),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c29), (char) (SeedGenerator.nextSeed() ^ 0x52d6be98)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625942), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cd3),
                    (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c90)));
            Object[] getterArgs = new Object[0];
            Object seedResult;
            try {
                seedResult = seedGetter.invoke(null, getterArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((((Integer) seedResult).intValue() + seed) * seedValue % divisorTwo != resultCode) {
                seedValue = 51;
                Method codeGetter = Class.forName(StringDecoder.decodeString("",
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be81),
                        (char) (SeedGenerator.nextSeed() ^ 0x52d6be28),
                        (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a5)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c7d),
                        (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f9)));
                Object[] codeArgs = new Object[0];
                Object code;
                try {
                    code = codeGetter.invoke(null, codeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                resultCode = (Integer) code;
            }
            Method body = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6be3f), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c97)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb532c),
                    (char) (SeedGenerator.nextSeed() ^ 0x52d6bee1),
                    (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a4)));
            Object[] bodyArgs = new Object[0];
            try {
                body.invoke(this, bodyArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
