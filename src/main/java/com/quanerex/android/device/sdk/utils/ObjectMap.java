/* A JSON object read into a map of names to values (ObjectMapTypeAdapter reads it). */
package com.quanerex.android.device.sdk.utils;

import java.util.LinkedHashMap;

public class ObjectMap extends LinkedHashMap<String, Object> {
}
