/*
 * An optional profiler module's entry: its version, the native library it needs (or null), and
 * initialize, which starts the module and hands back its name and what it gives the run.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

public interface TMXModuleInitializerInterface {
    String getModuleVersion();

    String getNativeLibName();

    Pair<String, Object> initialize() throws Exception;
}
