/*
 * Offers one static, process-wide set backed by a WeakHashMap, so it is not synchronized and drops
 * entries once they become unreachable.
 */
package app.api.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds a set whose entries are referenced weakly.
 */
public abstract class WeakSetRegistry {
    public static final Set weakSet = Collections.newSetFromMap(new WeakHashMap<>());
}
