/*
 * Stand-in for Flutter's JSON method codec: calls travel as {"method", "args"}, answers as
 * [result] or [code, message, details], all as UTF-8 JSON. Decoded JSON objects and arrays
 * become maps and lists, as Flutter's standard codec hands them to the native side.
 */
package io.flutter.plugin.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wd.p_2;
import wd.w_2;

public final class JSONMethodCodec implements w_2 {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    public static ByteBuffer encode(Object value) {
        Object json = value == null ? JSONObject.NULL : JSONObject.wrap(value);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    public static Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer copy = message.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        try {
            return plain(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    @Override
    public p_2 a(ByteBuffer message) {
        Object decoded = decode(message);
        if (decoded instanceof Map && ((Map<?, ?>) decoded).get("method") instanceof String) {
            Map<?, ?> map = (Map<?, ?>) decoded;
            return new p_2((String) map.get("method"), map.get("args"));
        }
        throw new IllegalArgumentException("Invalid method call: " + decoded);
    }

    @Override
    public ByteBuffer f(p_2 methodCall) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("method", methodCall.a);
        map.put("args", methodCall.b);
        return encode(map);
    }

    @Override
    public ByteBuffer b(Object result) {
        List<Object> list = new ArrayList<>();
        list.add(result);
        return encode(list);
    }

    @Override
    public ByteBuffer c(String errorCode, String errorMessage) {
        return e(errorCode, null, errorMessage);
    }

    @Override
    public ByteBuffer e(String errorCode, Object errorDetails, String errorMessage) {
        List<Object> list = new ArrayList<>();
        list.add(errorCode);
        list.add(errorMessage);
        list.add(errorDetails);
        return encode(list);
    }

    @Override
    public Object g(ByteBuffer envelope) {
        Object decoded = decode(envelope);
        if (decoded instanceof List) {
            List<?> list = (List<?>) decoded;
            if (list.size() == 1) {
                return list.get(0);
            }
            if (list.size() == 3 && list.get(0) instanceof String) {
                Object message = list.get(1);
                throw new FlutterException((String) list.get(0), list.get(2), message == null ? null : message.toString());
            }
        }
        throw new IllegalArgumentException("Invalid envelope: " + decoded);
    }
}
