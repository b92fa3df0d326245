package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.content.Context;

import androidx.compose.ui.graphics.vector.e0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveWorker extends Thread {
    private int sessionId;
    private String className;
    private String methodName;
    private Context context;
    private String argument;
    private long threadId;
    public static int modulus = 2;
    public static int gateFlag = 0;
    public static int counter = 67;
    public static int step = 1;

    public ReflectiveWorker(int sessionId, String className, String methodName) {
        this.sessionId = sessionId;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    // Calls the configured target; each exit path makes its own closing calls before returning or rethrowing.
    private void performCall() throws Throwable {
        Throwable failure;
        failed: {
            InvocationTargetException targetFailure;
            targetFailed: {
                callFailed: {
                    int current;
                    try {
                        this.threadId = Thread.currentThread().getId();
                        current = this.sessionId;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    Class<?> openClass = Class.forName(StringDecoder.decodeString("",
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799fc),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d76),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9af)));
                    String openName = StringDecoder.decodeIndexed("",
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799fe),
                            (char) (0xcf2799a2 ^ RotatingHashState.getInitializedHash()));
                    Method openMethod = openClass.getMethod(openName, int.class);
                    Object opened;
                    try {
                        try {
                            opened = openMethod.invoke(null, current);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (InvocationTargetException e) {
                        targetFailure = e;
                        break targetFailed;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int openedId = (Integer) opened;
                    int currentId;
                    long currentThreadId;
                    try {
                        currentId = this.sessionId = openedId;
                        currentThreadId = this.threadId;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    Class<?> mixClass = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a9a),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d48)));
                    String mixName = StringDecoder.decodeIndexed("",
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf927),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d46));
                    Method mixMethod = mixClass.getMethod(mixName, int.class, long.class);
                    Object mixed;
                    try {
                        try {
                            mixed = mixMethod.invoke(null, currentId, currentThreadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (InvocationTargetException e) {
                        targetFailure = e;
                        break targetFailed;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int mixedId = (Integer) mixed;
                    try {
                        this.sessionId = mixedId;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    Method targetMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799fa),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a5)))
                            .getDeclaredMethod(StringDecoder.decodeIndexed("",
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf90b),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa2)));
                    try {
                        try {
                            targetMethod.invoke(this);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        this.className = "";
                        this.methodName = "";
                    } catch (InvocationTargetException e) {
                        targetFailure = e;
                        break targetFailed;
                    } catch (Exception e) {
                        break callFailed;
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int sampled = counter;
                    if ((step + sampled) * sampled % modulus != 0) {
                        counter = 70;
                        gateFlag = 2;
                    }
                    int resampled = counter;
                    Method checkMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9b1),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d4f),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aec),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d46)));
                    Object checkValue;
                    try {
                        checkValue = checkMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (e0_2.d((Integer) checkValue, resampled, resampled) % modulus != 0) {
                        counter = 36;
                        Method flagMethod = Class.forName(StringDecoder.decodeString("",
                                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a05),
                                (char) (RotatingHashState.getInitializedHash() ^ 0xcf279997),
                                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa5)))
                                .getMethod(StringDecoder.decodeString("",
                                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799d6),
                                (char) (RotatingHashState.getInitializedHash() ^ 0xcf27998b),
                                (char) (ConstantProvider3.getValue() ^ 0x5da27d43)));
                        Object flag;
                        try {
                            flag = flagMethod.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        gateFlag = (Integer) flag;
                    }
                    int closingId = this.sessionId;
                    long closingThreadId = this.threadId;
                    Method closeMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27dfc),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799ec),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d45)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a06),
                            (char) (0x8bfdf9ac ^ ConstantProvider1.getValue())), int.class, long.class);
                    Object closed;
                    try {
                        closed = closeMethod.invoke(null, closingId, closingThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long closedId = this.sessionId = (Integer) closed;
                    Method finishMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a0b),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a4)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ae9),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d25),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)), long.class);
                    try {
                        finishMethod.invoke(null, closedId);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Reached when a call failed with an ordinary exception.
                int closingId = this.sessionId;
                long closingThreadId = this.threadId;
                Class<?> closeClass = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a91),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a4)));
                String closeName = StringDecoder.decodeString("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d86),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf936),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7));
                Method closeMethod = closeClass.getMethod(closeName, int.class, long.class);
                Object closed;
                try {
                    closed = closeMethod.invoke(null, closingId, closingThreadId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long closedId = this.sessionId = (Integer) closed;
                Method finishMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf27995a),
                        (char) (0x18ad0aa2 ^ SplitMixGenerator.nextInt())))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9e2),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3)), long.class);
                try {
                    finishMethod.invoke(null, closedId);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Reached when a call failed with a nested InvocationTargetException; its target is passed on.
            Throwable targetException;
            try {
                targetException = targetFailure.getTargetException();
            } catch (Throwable e) {
                failure = e;
                break failed;
            }
            Method reportMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a4e),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799b9),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ae)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9b7),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa1)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9cd),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa9),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9))));
            try {
                try {
                    reportMethod.invoke(null, targetException);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable e) {
                failure = e;
                break failed;
            }
            int closingId = this.sessionId;
            long closingThreadId = this.threadId;
            Class<?> closeClass = Class.forName(StringDecoder.decodeString("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a18),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf279911),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a2)));
            String closeName = StringDecoder.decodeString("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a99),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a65),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a0));
            Method closeMethod = closeClass.getMethod(closeName, int.class, long.class);
            Object closed;
            try {
                closed = closeMethod.invoke(null, closingId, closingThreadId);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long closedId = this.sessionId = (Integer) closed;
            Method finishMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ab1),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf970),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa6)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf999),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a8)), long.class);
            try {
                finishMethod.invoke(null, closedId);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // Reached on an error or a failure while handling one; the failure is rethrown after closing.
        int closingId = this.sessionId;
        long closingThreadId = this.threadId;
        Class<?> closeClass = Class.forName(StringDecoder.decodeString("",
                (char) (ConstantProvider3.getValue() ^ 0x5da27d90),
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a61),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a2)));
        String closeName = StringDecoder.decodeIndexed("",
                (char) (ConstantProvider3.getValue() ^ 0x5da27db2),
                (char) (0x8bfdf9a5 ^ ConstantProvider1.getValue()));
        Method closeMethod = closeClass.getMethod(closeName, int.class, long.class);
        Object closed;
        try {
            closed = closeMethod.invoke(null, closingId, closingThreadId);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        long closedId = this.sessionId = (Integer) closed;
        Method finishMethod = Class.forName(StringDecoder.decodeString("",
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0abe),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d77),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d41)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ConstantProvider1.getValue() ^ 0x8bfdf910),
                (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a8)), long.class);
        try {
            finishMethod.invoke(null, closedId);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        throw failure;
    }

    @Override
    public void run() {
        try {
            int current = counter;
            if ((step + current) * current % modulus != gateFlag) {
                Method counterMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799d8),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9f3),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa5)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d91),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9cf),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a8)));
                Object counterValue;
                try {
                    counterValue = counterMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) counterValue;
                Method flagMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d2e),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aaa)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf27994b),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aab)));
                Object flagValue;
                try {
                    flagValue = flagMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                gateFlag = (Integer) flagValue;
            }
            int sampled = counter;
            if ((step + sampled) * sampled % modulus != gateFlag) {
                Method counterMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a8),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d1c),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d44)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799d1),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)));
                Object counterValue;
                try {
                    counterValue = counterMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) counterValue;
                Method flagMethod = Class.forName(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf279912),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a68),
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7)));
                Object flagValue;
                try {
                    flagValue = flagMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                gateFlag = (Integer) flagValue;
            }
            Method workMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ace),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a5)))
                    .getDeclaredMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9d9),
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d49)));
            try {
                workMethod.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void setContext(Context context) {
        try {
            int current = counter;
            if ((step + current) * current % modulus != gateFlag) {
                Method seedMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantProvider3.getValue() ^ 0x5da27dac),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d1b),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27d43)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0af1),
                        (char) (ConstantProvider3.getValue() ^ 0x5da27dc5),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int randomSeed = (Integer) seedValue;
                int sampled = counter;
                if ((step + sampled) * sampled % modulus != 0) {
                    counter = 85;
                    Method flagMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799e4),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ae3),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0acc),
                            (char) (0x5da27d43 ^ ConstantProvider3.getValue())));
                    Object flagValue;
                    try {
                        flagValue = flagMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    gateFlag = (Integer) flagValue;
                }
                counter = randomSeed;
                gateFlag = 95;
            }
            this.context = context;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void setArgument(String arg) throws Throwable {
        int current = counter;
        Method stepMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantProvider3.getValue() ^ 0x5da27dea),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d41)))
                .getMethod(StringDecoder.decodeString("",
                (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a81),
                (char) (ConstantProvider3.getValue() ^ 0x5da27d7b),
                (char) (0x5da27d41 ^ ConstantProvider3.getValue())));
        Object stepValue;
        try {
            stepValue = stepMethod.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((((Integer) stepValue).intValue() + current) * counter % modulus != gateFlag) {
            Method counterMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27d8b),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c9),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa3)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27de3),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a4)));
            Object counterValue;
            try {
                counterValue = counterMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) counterValue;
            Method flagMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantProvider3.getValue() ^ 0x5da27db0),
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf9d5),
                    (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa7)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ConstantProvider1.getValue() ^ 0x8bfdf994),
                    (char) (0x5da27db0 ^ ConstantProvider3.getValue()),
                    (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3)));
            Object flagValue;
            try {
                flagValue = flagMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            gateFlag = (Integer) flagValue;
            int sampled = counter;
            if ((step + sampled) * sampled % modulus != 0) {
                Method resetMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a45),
                        (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a6d),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799ea),
                        (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)));
                Object resetValue;
                try {
                    resetValue = resetMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) resetValue;
                gateFlag = 27;
            }
        }
        this.argument = arg;
    }

    public static int getBase() {
        return 1;
    }

    public static int getThreshold() {
        return 25;
    }

    private void invokeTarget() {
        try {
            Class<?> cls = Class.forName(this.className);
            if (this.context != null) {
                Method cm = cls.getMethod(this.methodName, Context.class);
                int current = counter;
                if ((step + current) * current % modulus != gateFlag) {
                    Method counterMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d70),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799ee),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a73),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799de),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d40)));
                    Object counterValue;
                    try {
                        counterValue = counterMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    counter = (Integer) counterValue;
                    Method flagMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a7b),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa5)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27dd1),
                            (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5)));
                    Object flagValue;
                    try {
                        flagValue = flagMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    gateFlag = (Integer) flagValue;
                }
                cm.invoke(null, this.context);
            } else if (!this.argument.isEmpty()) {
                Method sm = cls.getMethod(this.methodName, String.class);
                sm.invoke(null, this.argument);
            } else {
                Method rm = cls.getMethod(this.methodName);
                int current = counter;
                if ((step + current) * current % modulus != 0) {
                    Method counterMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantProvider3.getValue() ^ 0x5da27db4),
                            (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a85),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9aa)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9c2),
                            (char) (ConstantProvider3.getValue() ^ 0x5da27d75),
                            (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ad)));
                    Object counterValue;
                    try {
                        counterValue = counterMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    counter = (Integer) counterValue;
                    gateFlag = 81;
                }
                rm.invoke(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
