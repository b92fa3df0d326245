package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

public class EnumUtil {
    public static int guardModulus;
    public static int guardBase;
    public static int guardCounter;
    public static int guardRemainder;
    private static final EnumRegistry registry;

    static {
        EnumUtil.guardCounter = 8;
        guardModulus = 2;
        guardBase = 1;
        int counter = EnumUtil.guardCounter;
        if ((guardBase + counter) * counter % guardModulus != guardRemainder) {
            EnumUtil.guardCounter = 52;
            guardRemainder = 58;
        }
        registry = new EnumRegistry();
    }

    public static String decodeLookup(String prefix, int val, int valB, int valC) {
        if (valB == -1) {
            int counter = EnumUtil.guardCounter;
            if ((guardBase + counter) * counter % guardModulus != 0) {
                EnumUtil.guardCounter = 19;
                guardRemainder = seedValue();
            }
            int counter1 = EnumUtil.guardCounter;
            if ((guardBase + counter1) * counter1 % guardModulus != guardRemainder) {
                EnumUtil.guardCounter = seedValue();
                guardRemainder = 48;
            }
            return StringDecoder.decodeIndexed(prefix, (char) val, (char) valC);
        } else {
            return StringDecoder.decodeString(prefix, (char) val, (char) valB, (char) valC);
        }
    }

    public static <T extends Enum<T>> T parseEnum(Class<T> enumClass, String value) {
        try {
            return Enum.valueOf(enumClass, value);
        } catch (IllegalArgumentException e) {
            String alias = (String) registry.getAliasTable(enumClass.getName()).getMap().get(value);
            if ((EnumUtil.guardCounter + guardBase) * EnumUtil.guardCounter % guardModulus != guardRemainder) {
                EnumUtil.guardCounter = 65;
                guardRemainder = seedValue();
                int counter = EnumUtil.guardCounter;
                if ((guardBase + counter) * counter % modulusValue() != 0) {
                    EnumUtil.guardCounter = 69;
                    guardRemainder = seedValue();
                }
            }
            if (alias != null) {
                // Try to convert using alias
                return Enum.valueOf(enumClass, alias);
            } else {
                throw e;
            }
        }
    }

    private static void putAlias(String enumName, String firstVersion, String alias) {
        EnumRegistry registry = EnumUtil.registry;
        int counter = EnumUtil.guardCounter;
        if ((guardBase + counter) * counter % guardModulus != 0) {
            EnumUtil.guardCounter = 37;
            guardBase = seedValue();
        }
        int counter1 = EnumUtil.guardCounter;
        if ((guardBase + counter1) * counter1 % guardModulus != guardRemainder) {
            EnumUtil.guardCounter = seedValue();
            guardRemainder = seedValue();
        }
        registry.addAlias(enumName, firstVersion, alias);
    }

    public static int baseValue() {
        return 1;
    }

    public static int seedValue() {
        return 86;
    }

    public static int modulusValue() {
        return 2;
    }
}
