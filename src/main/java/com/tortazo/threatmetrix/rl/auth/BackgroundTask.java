/*
 * Runs work off the main thread and hands its result back through a Handler. execute queues a
 * FetchTask on a per-instance executor that has at most one worker. FetchTask calls a no-argument
 * method on the task by reflection, gets a Handler from a static method that takes the task, and
 * posts a PostTask. PostTask passes the background value to a one-argument method on the task.
 * Class and method names all come from StringDecoder. Static int fields, shared by every instance
 * and run, are read and rewritten along the way. Failures are rethrown unwrapped on whichever
 * thread they occur.
 */
package com.tortazo.threatmetrix.rl.auth;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask<T> {

    /**
     * Empty by default; a subclass may override it to take a result of type T.
     */
    public void onPostExecute(T result)
    {
        // default implementation ignores input
    }

    // One worker at a time, which ends once idle so that finished tasks leave no thread behind.
    private final Executor executor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Tied to the main looper through getMainLooper, so a task can be constructed on any thread
     * and still target the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These statics are shared by all instances. With the starting values the test (stateA +
     * stateD) * stateD % stateB is (1 + 14) * 14 % 2 = 210 % 2 = 0, which equals stateC, so the
     * guarded blocks in getHandler and execute are skipped at first.
     */
    public static int stateA = 1;
    public static int stateB = 2;
    public static int stateC = 0;
    public static int stateD = 14;

    public static int getTwo() {
        return 2;
    }

    public static int getSixteen() {
        return 16;
    }

    /**
     * Returns the given task's main-thread handler, taking a raw BackgroundTask. The reflected
     * calls and field updates before the return never change which handler comes back.
     */
    @SuppressWarnings("unchecked")
    public static Handler getHandler(BackgroundTask task) throws Throwable {
        Handler handler = task.mainHandler;
        int current = stateD;
        int product = (stateA + current) * current;
        Method method = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c8f), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb530d), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94))).getMethod(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be85), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f9)));
        Object[] args = new Object[0];
        Object result;
        try {
            // The method is static, so the receiver is null. A failure inside it arrives as
            // InvocationTargetException, and its cause is rethrown so callers see the original
            // exception.
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        // The reflected result must be an Integer for this cast. The block runs only when 210, at
        // the starting stateD, is not a multiple of it.
        if (product % ((Integer) (result)) != 0) {
            int updated = stateD;
            // With stateD still 14 this is 210 % 2 = 0 against stateC 0, so the inner reflective
            // call and its write to stateC are skipped.
            if ((stateA + updated) * updated % stateB != stateC) {
                stateD = (21);
                Method nextMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c69), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4))).getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362596c), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53af)));
                Object[] nextArgs = new Object[0];
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                stateC = ((Integer) (nextResult));
            }
            // Whenever the outer block runs, these values overwrite what the inner branch stored,
            // so stateC always ends at 51 here.
            stateD = (90);
            stateC = (51);
        }
        return handler;
    }

    /**
     * Returns right after queuing one FetchTask; the work and delivery happen later on other
     * threads. Calls on the same instance run one after another in queue order.
     */
    public void execute() throws Throwable {
        // At first this is 0 against stateC 0, so the block is skipped. After getHandler has
        // stored 90 and 51, it becomes (1 + 90) * 90 % 2 = 8190 % 2 = 0 against 51. The block then
        // runs and replaces stateD with the reflected Integer and stateC with 19.
        if ((stateA + stateD) * stateD  % stateB != stateC) {
            
            Method method = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c2b), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c92))).getMethod(StringDecoder.decodeIndexed("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be1f), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a3)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            stateD = ((Integer) (result));
            stateC = (19);
        }
        // Runs on the executor thread and hands its result to a runnable posted on a handler.
        class FetchTask implements Runnable {
            /**
             * Static members of a local class need Java 16 or later. These values are shared
             * across every FetchTask run of every BackgroundTask instance.
             */
            public static int fetchStateA = 61;
            public static int fetchStateB = 1;
            public static int fetchStateC = 2;
            public static int fetchStateD;
            public static int fetchCode() {
                return 49;
            }

            @Override
            public void run() {
                try {
                    BackgroundTask<T> task = BackgroundTask.this;
                    // With the starting values, (61 + 1) * 61 % 2 = 3782 % 2 = 0, so both
                    // reflective calls here are skipped and fetchStateD stays 0.
                    if ((fetchStateA + fetchStateB) * fetchStateA % fetchStateC != 0) {
                        
                        Method stateMethod = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c60), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb538b), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)))
                                .getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc2), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb538d), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
                        Object[] stateArgs = new Object[0];
                        Object stateResult;
                        try {
                            stateResult = stateMethod.invoke(null, stateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        fetchStateA = ((Integer) (stateResult));
                        
                        Method codeMethod = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6bef7), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c33), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)))
                                .getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cb2), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)));
                        Object[] codeArgs = new Object[0];
                        Object codeResult;
                        try {
                            codeResult = codeMethod.invoke(null, codeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        fetchStateD = ((Integer) (codeResult));
                    }
                    
                    Method workMethod = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be89), (char) (0x1a884cc2 ^ AuthKeyProviderA.nextKeyPart()), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9d)))
                            .getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ccf), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53ae)));
                    Object[] workArgs = new Object[0];
                    Object workResult;
                    try {
                        // Invoked on this task with no arguments, on the executor thread; its
                        // return value, whatever its type, is the value later handed to PostTask.
                        workResult = workMethod.invoke(task, workArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // Copied into a final local so PostTask can capture it.
                    final Object backgroundResult = workResult;

                    Object[] handlerArgs = new Object[]{BackgroundTask.this};
                    Method handlerMethod = Class.forName(StringDecoder.decodeString("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a4), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ce3), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)))
                            .getMethod(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x33625972), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f8)), Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be11), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb531d), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f4))));
                    Object handlerResult;
                    try {
                        // A static method given this task as its only argument. Its result is cast
                        // to Handler below, so any other type fails there.
                        handlerResult = handlerMethod.invoke(null, handlerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    final Handler handler = ((Handler) (handlerResult));
                    // fetchStateD is 0 unless the first block ran, so at the starting values 0
                    // equals 0 and nothing changes. Otherwise the pair is reset to 3 and 12.
                    if ((fetchStateA + fetchStateB) * fetchStateA % fetchStateC != fetchStateD) {
                        fetchStateA = (3);
                        fetchStateD = (12);
                    }
                    class PostTask implements Runnable {
                        public static int postStateA = 36;
                        public static int postStateB = 1;
                        public static int postStateC = 2;
                        public static int postCode() {
                            return 5;
                        }

                        public static int postCount() {
                            return 2;
                        }

                        @Override
                        public void run() {
                            try {
                                // Runs on the thread behind the handler's looper, after
                                // FetchTask.run has returned.
                                BackgroundTask<T> owner = BackgroundTask.this;
                                Object value = backgroundResult;
                                Method baseMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c46), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a2)))
                                        .getMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6beb8), (char) (SeedGenerator.nextSeed() ^ 0x52d6be64), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)));
                                Object[] baseArgs = new Object[0];
                                Object baseResult;
                                try {
                                    baseResult = baseMethod.invoke(null, baseArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }

                                int base = (Integer) (baseResult);
                                int step = postStateB;
                                int sum = base + step;
                                int current = postStateA;
                                // With the starting values, (1 + 36) * 36 % 2 = 1332 % 2 = 0, so
                                // postStateA and postStateB keep 36 and 1.
                                if ((step + current) * current % postStateC != 0) {
                                    Method stateMethod = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259cb), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53d1), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94)))
                                            .getMethod(StringDecoder.decodeIndexed("", (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5331), (char) (SeedGenerator.nextSeed() ^ 0x52d6be99)));
                                    Object[] stateArgs = new Object[0];
                                    Object stateResult;
                                    try {
                                        stateResult = stateMethod.invoke(null, stateArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }

                                    postStateA = ((Integer) (stateResult));
                                    
                                    Method stepMethod = Class.forName(StringDecoder.decodeString("", (char) (AuthKeyProviderC.nextKeyPart() ^ 0x3362598d), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5324), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c95)))
                                            .getMethod(StringDecoder.decodeString("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c79), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb536f), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9f)));
                                    Object[] stepArgs = new Object[0];
                                    Object stepResult;
                                    try {
                                        stepResult = stepMethod.invoke(null, stepArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }

                                    postStateB = ((Integer) (stepResult));
                                }
                                // Uses sum, which was computed from postStateB before the block
                                // above could change it. When product is not a multiple of the
                                // reflected Integer, postStateB becomes 52, which alters step in
                                // later runs only.
                                int product = base * sum;
                                Method divisorMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c38), (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a1)))
                                        .getMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6beb6), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ca3), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f7)));
                                Object[] divisorArgs = new Object[0];
                                Object divisorResult;
                                try {
                                    divisorResult = divisorMethod.invoke(null, divisorArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }

                                if (product % ((Integer) (divisorResult)) != 0) {
                                    postStateB = (52);
                                }
                                Method deliverMethod = Class.forName(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be58), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259db), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c93)))
                                        .getMethod(StringDecoder.decodeString("", (char) (SeedGenerator.nextSeed() ^ 0x52d6be0b), (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c6f), (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f1)),
                                                Class.forName(StringDecoder.decodeIndexed("", (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c14), (char) (SeedGenerator.nextSeed() ^ 0x52d6be9e))));
                                Object[] deliverArgs = new Object[]{value};
                                try {
                                    // The last step of each run: the captured background value is
                                    // passed to a one-parameter method on the owning task.
                                    deliverMethod.invoke(owner, deliverArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (Throwable thrown) {
                                // Anything thrown in this run, checked or not, leaves run
                                // unwrapped on the handler's thread.
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Rethrows any throwable without declaring it.
                        @SuppressWarnings("unchecked")
                        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                            throw (E) thrown;
                        }
                    }
                    // Returns at once; the handler's looper runs PostTask later.
                    handler.post(new PostTask());
                } catch (Throwable thrown) {
                    // Any failure before posting, including in the work call, propagates out of
                    // run on the executor thread, so that run posts no PostTask.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }
        // Each call creates a new FetchTask. With one worker and an unbounded queue, later runs
        // wait behind the current one.
        executor.execute(new FetchTask());
    }

    public abstract T doInBackground();
}
