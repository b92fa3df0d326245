/*
 * Reads any JSON value into plain Java objects: arrays become ArrayLists, objects become
 * LinkedTreeMaps that keep keys in input order, and nested values are read by recursive calls to
 * read. Each number becomes the first of Integer, Long and BigDecimal that parses it. Writing
 * passes each non-null value to whatever adapter Gson picks for its runtime class.
 */
package com.quanerex.android.device.sdk.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Utility implementation used to read an object to ObjectMap
 */
public final class ObjectMapTypeAdapter extends TypeAdapter<Object> {
    public final Gson gson;

    static {
        new ObjectMapTypeAdapterFactory();
    }

    public ObjectMapTypeAdapter(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(final  JsonReader in) throws IOException {
        // Only tokens that start a value are handled; END_ARRAY, END_OBJECT, NAME or END_DOCUMENT
        // reach the default branch and throw IllegalStateException.
        final JsonToken token = in.peek();

        switch (token) {
            case BEGIN_ARRAY:
                final List<Object> list = new ArrayList<>();
                in.beginArray();

                while (in.hasNext()) {
                    list.add(read(in));
                }

                in.endArray();

                return list;
            case BEGIN_OBJECT:
                final Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();

                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }

                in.endObject();

                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Each parse is tried in turn, and a failure is only logged. "42" gives Integer
                // 42, "3000000000" is beyond int range and gives a Long, and "1.5" fails both and
                // gives BigDecimal 1.5. Text that no parse accepts is returned as a String.
                final String text = in.nextString();

                try {
                    return Integer.parseInt(text);
                } catch (final NumberFormatException e) {
                    Log.d(ObjectMapTypeAdapter.class.getCanonicalName(), e.getLocalizedMessage());
                }

                try {
                    return Long.parseLong(text);
                } catch (final NumberFormatException e) {
                    Log.d(ObjectMapTypeAdapter.class.getCanonicalName(), e.getLocalizedMessage());
                }

                try {
                    return new BigDecimal(text);
                } catch (final NumberFormatException e) {
                    Log.d(ObjectMapTypeAdapter.class.getCanonicalName(), e.getLocalizedMessage());
                }

                return text;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // The adapter is chosen from the value's runtime class, not its declared type.
        TypeAdapter typeAdapter = gson.getAdapter(value.getClass());

        // When Gson hands back an ObjectMapTypeAdapter, nothing is written, so write never calls
        // back into this class.
        if (typeAdapter instanceof ObjectMapTypeAdapter) {
            return;
        }

        typeAdapter.write(out, value);
    }
}
