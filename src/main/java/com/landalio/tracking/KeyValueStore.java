/*
 * Wraps a string HashMap; getStore returns the live map, so callers' changes alter this store.
 */
package com.landalio.tracking;

import java.util.HashMap;

public class KeyValueStore {
    private final HashMap<String, String> store = new HashMap<>();

    public HashMap<String, String> getStore() {
        return store;
    }

    public void put(String key, String value) {
        this.store.put(key, value);
    }
}
