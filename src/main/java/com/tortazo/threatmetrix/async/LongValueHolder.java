package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.util.Map;

/**
 * Holds a long value loaded from a map.
 */
public final class LongValueHolder {

    public static int guardModulus = 2;
    public static int guardOffset;
    public static int guardState;
    public static int guardExpected;
    public static final String STORED_KEY;
    public long lastValue = 0L;

    static {
        LongValueHolder.guardState = 8;
        guardOffset = 1;
        int state = LongValueHolder.guardState;
        if ((guardOffset + state) * state % guardModulus != 0) {
            LongValueHolder.guardState = 93;
            guardExpected = 76;
        }
        STORED_KEY = StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd29),
                (char) (ConstantSourceD.getValue() ^ 0x7f2f6292));
    }

    public static int resetValue() {
        return 89;
    }

    /**
     * Reads a long value from a map.
     *
     * @param data the map to read from
     * @param key  the key to look up
     * @return the stored value, or 0 if the key is missing or maps to null
     */
    private long readLong(Map<String, Object> data, String key) {
        if (data.containsKey(key)) {
            Long value = (Long) data.get(key);
            if (value != null) {
                // Each allocation throws; the value is returned from the inner handler
                try {
                    while (true) {
                        int[] probe = new int[-1];
                    }
                } catch (Exception e) {
                    try {
                        while (true) {
                            int[] probe = new int[-1];
                        }
                    } catch (Exception e1) {
                        return value;
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Loads the value from a map.
     *
     * @param data the map containing the value
     */
    public void loadFromMap(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        if (data.containsKey(StringDecoder.decodeIndexed("", (char) (ConstantSourceA.getValue() ^ 0x7b87bda7),
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe01)))) {
            int state = LongValueHolder.guardState;
            if ((guardOffset + state) * state % guardModulus != guardExpected) {
                LongValueHolder.guardState = 97;
                guardExpected = resetValue();
            }
            lastValue = readLong(data,
                    StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce2595f4),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f629f)));
        }
    }

}
