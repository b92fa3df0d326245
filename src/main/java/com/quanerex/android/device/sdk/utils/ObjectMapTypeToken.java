package com.quanerex.android.device.sdk.utils;

import com.google.gson.reflect.TypeToken;

/**
 *
 * Utility implementation used to do a typecasting to ObjectMap
 *
 */
class ObjectMapTypeToken extends TypeToken<ObjectMap> {
    public ObjectMapTypeToken() {
    }
}
