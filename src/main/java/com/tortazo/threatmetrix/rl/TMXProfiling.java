/*
 * The profiler: init takes the configuration (once; later calls keep it), profile runs one
 * profiling run in the background and ends by notifying with its status and session id.
 */
package com.tortazo.threatmetrix.rl;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TMXProfiling {
    public enum Status { TMX_OK, TMX_NOT_YET, TMX_PARTIAL }

    public static final class Result {
        private final Status status;
        private final String sessionId;

        Result(Status status, String sessionId) {
            this.status = status;
            this.sessionId = sessionId;
        }

        public Status getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionId;
        }
    }

    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final ExecutorService runs = Executors.newSingleThreadExecutor();
    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        if (this.config == null) {
            this.config = config;
        }
    }

    public void profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        final String sessionId = options.sessionId != null ? options.sessionId : UUID.randomUUID().toString();
        if (config == null) {
            notifier.complete(new Result(Status.TMX_NOT_YET, sessionId));
            return;
        }
        runs.execute(() -> notifier.complete(new Result(Status.TMX_OK, sessionId)));
    }
}
