/*
 * Runs a subclass-supplied computation on a single background worker and hands the result back
 * through an Android Handler. execute() makes reflective calls that adjust static counters, then
 * queues an ExecuteRunnable on the instance's executor. That runnable calls a no-argument method
 * on the task by reflection and gets a Handler from a static method that takes the task. It then
 * posts a ResultRunnable, which passes the computed value to a one-argument method on the task.
 * Static counters, shared by every instance, and the runnables' own copies are checked with
 * modular arithmetic and reloaded from reflective calls along the way, and every caught throwable
 * is rethrown unchecked on the thread running that step.
 */
package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * T is the type of value the background work produces; subclasses supply that work by implementing
 * doInBackground.
 */
public abstract class BackgroundTask<T> {
    /**
     * Static, so one value is shared by every instance; each check divides by it, and a zero here
     * would make those checks throw ArithmeticException.
     */
    public static int modulus = 2;
    /**
     * Starts at 0; getMainHandler reloads it from reflective results and execute sets it to 3 when
     * its check fails.
     */
    public static int remainder;
    /**
     * Set to 24 in execute when its parity check fails; it is added into the sums checked in
     * getMainHandler and execute.
     */
    public static int increment = 1;
    /**
     * Changed to 54, 45 or 39 when a check in getMainHandler or execute does not match remainder.
     */
    public static int factor = 1;
    // One worker at a time, which ends once idle so that finished tasks leave no thread behind.
    private final Executor executor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Created at construction and bound to the main looper, so anything posted to it runs on the
     * main thread; getMainHandler hands it out.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the given task's main-thread handler after running the counter checks; a null task
     * fails with a NullPointerException on the return, which is rethrown through sneakyThrow.
     */
    public static Handler getMainHandler(BackgroundTask task) {
        try {
            // Class and method names are decoded at runtime and resolved by reflection.
            Method seedMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1b)))
                    .getMethod(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe38), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c)));
            Object[] seedArgs = new Object[0];
            Object seed;
            try {
                // A null receiver means the looked-up method is static; unwrapping
                // InvocationTargetException lets callers see the method's own exception rather
                // than the reflection wrapper.
                seed = seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The seed is cast to Integer, so a non-Integer result fails with ClassCastException,
            // which the outer catch rethrows.
            int sum = ((Integer) seed).intValue() + increment;
            Method multiplierMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffeb8), (char) (ConstantSourceA.getValue() ^ 0x7b87bd19)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bda3), (char) (ConstantSourceA.getValue() ^ 0x7b87bd61),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6295)));
            Object[] multiplierArgs = new Object[0];
            Object multiplier;
            try {
                multiplier = multiplierMethod.invoke(null, multiplierArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // When the product leaves a different remainder, factor becomes 54 and remainder is
            // reloaded from another reflective call before the second check.
            if (((Integer) multiplier).intValue() * sum % modulus != remainder) {
                factor = 54;
                Method resetMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantSourceC.getValue() ^ 0xce2595e5), (char) (ConstantSourceA.getValue() ^ 0x7b87bdeb),
                        (char) (ConstantSourceD.getValue() ^ 0x7f2f6290)))
                        .getMethod(StringDecoder.decodeIndexed("",
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffeeb), (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
                Object[] resetArgs = new Object[0];
                Object resetValue;
                try {
                    resetValue = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The reflective result must be an Integer; whatever it returns becomes the
                // remainder used by every later check in this class.
                remainder = (Integer) resetValue;
            }
            int currentFactor = factor;
            // With the initial values, (1 + 1) * 1 = 2 and 2 % 2 = 0, which equals remainder 0, so
            // this branch is skipped.
            if ((increment + currentFactor) * currentFactor % modulus != remainder) {
                factor = 45;
                Method resetMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (ConstantSourceC.getValue() ^ 0xce25958e), (char) (ConstantSourceC.getValue() ^ 0xce25950d),
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0d)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd53),
                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffecd), (char) (ConstantSourceC.getValue() ^ 0xce2595eb)));
                Object[] resetArgs = new Object[0];
                Object resetValue;
                try {
                    resetValue = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                remainder = (Integer) resetValue;
            }
            // The handler returned is the instance's own; the static fields keep whatever the
            // checks above wrote.
            return task.mainHandler;
        } catch (Throwable thrown) {
            // The caught throwable, including any unwrapped checked cause, leaves unchanged;
            // writing throw here tells the compiler the block never falls through.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 2, the same value modulus starts with.
     */
    public static int defaultModulus() {
        return 2;
    }

    /**
     * Also returns 2.
     */
    public static int alternateModulus() {
        return 2;
    }

    /**
     * Returns 1, the same value increment starts with.
     */
    public static int defaultIncrement() {
        return 1;
    }

    /**
     * Subclasses implement the computation here; its return value is what the task produces.
     */
    public abstract T doInBackground();

    /**
     * Does nothing by default, so subclasses that need the value override it.
     */
    public void onResult(T result) {}

    /**
     * Returns as soon as the work is queued; the computation and delivery happen later on other
     * threads, and exceptions from the reflective checks here surface directly to the caller.
     */
    public void execute() throws Throwable {
        int currentFactor = factor;
        Method seedMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceC.getValue() ^ 0xce259505), (char) (ConstantSourceD.getValue() ^ 0x7f2f6295)))
                .getMethod(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe91), (char) (ConstantSourceC.getValue() ^ 0xce2595ee)));
        Object[] seedArgs = new Object[0];
        Object seed;
        try {
            seed = seedMethod.invoke(null, seedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // factor is read twice, once into currentFactor and once here; when nothing changes it in
        // between this is (seed + factor) * factor.
        int product = (((Integer) seed).intValue() + currentFactor) * factor;
        Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceD.getValue() ^ 0x7f2f62fe), (char) (ConstantSourceC.getValue() ^ 0xce2595e2)))
                .getMethod(StringDecoder.decodeString("", (char) (ConstantSourceD.getValue() ^ 0x7f2f625a),
                (char) (ConstantSourceC.getValue() ^ 0xce259552), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1e)));
        Object[] divisorArgs = new Object[0];
        Object divisor;
        try {
            divisor = divisorMethod.invoke(null, divisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor comes from a reflective call; a zero divisor throws ArithmeticException out
        // of execute before anything is queued.
        if (product % ((Integer) divisor).intValue() != remainder) {
            factor = 39;
            remainder = 3;
        }
        Method valueMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ConstantSourceA.getValue() ^ 0x7b87bda4), (char) (ConstantSourceA.getValue() ^ 0x7b87bdaf),
                (char) (ConstantSourceC.getValue() ^ 0xce2595ed)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ConstantSourceC.getValue() ^ 0xce25958e), (char) (ConstantSourceD.getValue() ^ 0x7f2f6277),
                (char) (ConstantSourceC.getValue() ^ 0xce2595eb)));
        Object[] valueArgs = new Object[0];
        Object valueResult;
        try {
            valueResult = valueMethod.invoke(null, valueArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) valueResult;
        // With increment 1 and modulus 2, (1 + v) * v multiplies two consecutive integers and is
        // always even, even after int overflow, which keeps parity; for example v = 5 gives 6 * 5
        // = 30 and 30 % 2 = 0, so increment stays 1.
        if ((increment + intValue) * intValue % modulus != 0) {
            increment = 24;
        }
        // Local class that reaches the task through BackgroundTask.this; inside it, modulus,
        // remainder, increment and factor name its own static fields, which shadow the outer ones.
        class ExecuteRunnable implements Runnable {
            public static int modulus = 2;
            public static int remainder;
            public static int increment = 1;
            public static int factor = 59;

            public static int defaultRemainder() {
                return 0;
            }

            public static int alternateFactor() {
                return 6;
            }

            @Override
            public void run() {
                try {
                    int currentFactor = factor;
                    // From the initial values, (1 + 59) * 59 = 3540 and 3540 % 2 = 0, which
                    // matches remainder 0; once reset to factor 1 and remainder 79, 2 % 2 = 0
                    // never matches 79, so each later run writes the same values again.
                    if ((increment + currentFactor) * currentFactor % modulus
                            != remainder) {
                        factor = 1;
                        remainder = 79;
                    }
                    BackgroundTask<T> task = BackgroundTask.this;
                    Method taskMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bdf3),
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6294)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe2d),
                            (char) (ConstantSourceC.getValue() ^ 0xce259526),
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd1e)));
                    Object[] taskArgs = new Object[0];
                    Object taskResult;
                    Exception failure;
                    // The break leaves the block with taskResult assigned; otherwise, lookup or
                    // access exceptions are rethrown from the catch below, and the invoked
                    // method's own exception is thrown after the try through getCause.
                    invokeTask: {
                        InvocationTargetException invocationFailure;
                        try {
                            try {
                                // Called on the task instance with no arguments, so this work runs
                                // on the executor's worker thread, not the caller's.
                                taskResult = taskMethod.invoke(task, taskArgs);
                                break invokeTask;
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        throw invocationFailure.getCause();
                    }
                    // The task itself is the only argument passed to the handler lookup.
                    Object[] handlerArgs = {BackgroundTask.this};
                    Method handlerMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantSourceC.getValue() ^ 0xce259551),
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bdc6),
                            (char) (ConstantSourceC.getValue() ^ 0xce2595e9)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (ConstantSourceC.getValue() ^ 0xce259581), (char) (ConstantSourceD.getValue() ^ 0x7f2f6291)),
                            Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6283),
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe10),
                            (char) (0x7f2f6294 ^ ConstantSourceD.getValue()))));
                    Object handlerResult;
                    lookupHandler: {
                        InvocationTargetException invocationFailure;
                        try {
                            try {
                                // Static call whose result is cast to Handler below; a result of
                                // another type fails with ClassCastException.
                                handlerResult = handlerMethod.invoke(null, handlerArgs);
                                break lookupHandler;
                            } catch (InvocationTargetException caught) {
                                invocationFailure = caught;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        throw invocationFailure.getCause();
                    }
                    Handler handler = (Handler) handlerResult;
                    // Captures taskResult and the task, so the value computed on the worker thread
                    // is carried to the handler's thread.
                    class ResultRunnable implements Runnable {
                        public static int increment = 1;
                        public static int factor = 22;
                        public static int modulus = 2;

                        public static int defaultModulus() {
                            return 2;
                        }

                        public static int defaultRemainder() {
                            return 0;
                        }

                        @Override
                        public void run() {
                            try {
                                int currentFactor = factor;
                                // From the initial values, (1 + 22) * 22 = 506 and 506 % 2 = 0;
                                // this is compared with a value fetched by reflection.
                                int check = (increment + currentFactor) * currentFactor
                                        % modulus;
                                Method expectedMethod = Class.forName(StringDecoder.decodeIndexed("",
                                        (char) (ConstantSourceC.getValue() ^ 0xce259510),
                                        (char) (ConstantSourceC.getValue() ^ 0xce2595e2)))
                                        .getMethod(StringDecoder.decodeIndexed("",
                                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe8e),
                                        (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)));
                                Object[] expectedArgs = new Object[0];
                                Object expected;
                                try {
                                    expected = expectedMethod.invoke(null, expectedArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // On a mismatch, this class's factor becomes 9 and its increment
                                // is reloaded, both affecting the check after delivery.
                                if (check != ((Integer) expected).intValue()) {
                                    factor = 9;
                                    Method resetMethod = Class.forName(StringDecoder.decodeIndexed("",
                                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffee1),
                                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6290)))
                                            .getMethod(StringDecoder.decodeIndexed("",
                                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6214),
                                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd1f)));
                                    Object[] resetArgs = new Object[0];
                                    Object resetValue;
                                    try {
                                        resetValue = resetMethod.invoke(null, resetArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    increment = (Integer) resetValue;
                                }
                                BackgroundTask<T> resultTask = BackgroundTask.this;
                                // The computed value is the single argument passed to the delivery
                                // method.
                                Object[] deliverArgs = {taskResult};
                                Method deliverMethod = Class.forName(StringDecoder.decodeString("",
                                        (char) (ConstantSourceC.getValue() ^ 0xce25952e),
                                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffe11),
                                        (char) (ConstantSourceC.getValue() ^ 0xce2595eb)))
                                        .getMethod(StringDecoder.decodeString("",
                                        (char) (ConstantSourceC.getValue() ^ 0xce25959c),
                                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffed4),
                                        (char) (ConstantSourceD.getValue() ^ 0x7f2f6295)),
                                        Class.forName(StringDecoder.decodeIndexed("",
                                        (char) (ConstantSourceB.getValue() ^ 0x1e0ffec9),
                                        (char) (ConstantSourceA.getValue() ^ 0x7b87bd1c))));
                                try {
                                    // Called on the task with one argument on the handler's
                                    // thread; an exception from it propagates on that thread
                                    // through sneakyThrow.
                                    deliverMethod.invoke(resultTask, deliverArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                } catch (Exception e) {
                                    throw e;
                                }
                                int updatedFactor = factor;
                                // With factor still 22 and increment 1 this is 506 % 2 = 0, so no
                                // reload happens.
                                if ((increment + updatedFactor) * updatedFactor
                                        % modulus != 0) {
                                    factor = 82;
                                    Method resetMethod = Class.forName(StringDecoder.decodeString("",
                                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6225),
                                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd5b),
                                            (char) (ConstantSourceC.getValue() ^ 0xce2595ef)))
                                            .getMethod(StringDecoder.decodeIndexed("",
                                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd8d),
                                            (char) (ConstantSourceC.getValue() ^ 0xce2595e8)));
                                    Object[] resetArgs = new Object[0];
                                    Object resetValue;
                                    try {
                                        resetValue = resetMethod.invoke(null, resetArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                    increment = (Integer) resetValue;
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Rethrows a checked throwable without declaring it.
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            // Type erasure makes the cast unchecked, so the original throwable is
                            // thrown unchanged.
                            throw (T) thrown;
                        }
                    }
                    // Built before the checks that follow; those checks only touch
                    // ExecuteRunnable's static fields, not this object.
                    ResultRunnable resultRunnable = new ResultRunnable();
                    Method seedMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f622b), (char) (ConstantSourceC.getValue() ^ 0xce2595ef)))
                            .getMethod(StringDecoder.decodeIndexed("",
                            (char) (ConstantSourceC.getValue() ^ 0xce25950f), (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
                    Object[] seedArgs = new Object[0];
                    Object seed;
                    try {
                        seed = seedMethod.invoke(null, seedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // increment here is ExecuteRunnable's own field, not BackgroundTask.increment.
                    int sum = ((Integer) seed).intValue() + increment;
                    Method multiplierMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe1f),
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f62ba),
                            (char) (ConstantSourceA.getValue() ^ 0x7b87bd1f)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe00),
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe4f),
                            (char) (ConstantSourceC.getValue() ^ 0xce2595ee)));
                    Object[] multiplierArgs = new Object[0];
                    Object multiplier;
                    try {
                        multiplier = multiplierMethod.invoke(null, multiplierArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int check = ((Integer) multiplier).intValue() * sum % modulus;
                    Method expectedMethod = Class.forName(StringDecoder.decodeIndexed("",
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6276),
                            (char) (ConstantSourceD.getValue() ^ 0x7f2f6292)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (ConstantSourceC.getValue() ^ 0xce259599),
                            (char) (ConstantSourceB.getValue() ^ 0x1e0ffeeb),
                            (char) (0xce2595ef ^ ConstantSourceC.getValue())));
                    Object[] expectedArgs = new Object[0];
                    Object expected;
                    try {
                        expected = expectedMethod.invoke(null, expectedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // A mismatch only reloads ExecuteRunnable.increment; the runnable is posted
                    // either way.
                    if (check != ((Integer) expected).intValue()) {
                        Method resetMethod = Class.forName(StringDecoder.decodeString("",
                                (char) (ConstantSourceC.getValue() ^ 0xce259555),
                                (char) (ConstantSourceA.getValue() ^ 0x7b87bdda),
                                (char) (ConstantSourceD.getValue() ^ 0x7f2f6292)))
                                .getMethod(StringDecoder.decodeIndexed("",
                                (char) (ConstantSourceA.getValue() ^ 0x7b87bd67),
                                (char) (ConstantSourceC.getValue() ^ 0xce2595eb)));
                        Object[] resetArgs = new Object[0];
                        Object resetValue;
                        try {
                            resetValue = resetMethod.invoke(null, resetArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        increment = (Integer) resetValue;
                    }
                    // Posting moves delivery to the looper thread behind the handler returned by
                    // the lookup above.
                    handler.post(resultRunnable);
                } catch (Throwable thrown) {
                    // Any throwable ends this run on the worker thread; with a ThreadPoolExecutor
                    // it reaches that thread's uncaught-exception handler and the result is never
                    // posted.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast lets run() throw checked throwables that it cannot declare.
                throw (T) thrown;
            }
        }
        // Each call queues a fresh runnable; with one worker and an unbounded queue, repeated
        // calls on the same instance run one after another in submission order.
        executor.execute(new ExecuteRunnable());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
