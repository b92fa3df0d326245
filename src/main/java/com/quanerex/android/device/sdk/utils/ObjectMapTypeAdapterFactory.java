/*
 * Gson factory that supplies an ObjectMapTypeAdapter only when the requested raw type is exactly
 * ObjectMap. Returning null for every other type lets Gson fall through to its other factories.
 */
package com.quanerex.android.device.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Utility implementation used to convert a json object to ObjectMap
 */
class ObjectMapTypeAdapterFactory implements TypeAdapterFactory {
    public ObjectMapTypeAdapterFactory() {
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType().equals(ObjectMap.class)) {
            return (TypeAdapter<T>) new ObjectMapTypeAdapter(gson);
        }
        return null;
    }
}
