/* Told once when a profiling run ends, with the run's status and session id. */
package com.tortazo.threatmetrix.rl;

public interface TMXEndNotifier {
    void complete(TMXProfiling.Result result);
}
