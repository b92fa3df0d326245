package com.tortazo.threatmetrix.rl.crypto;

/**
 * Base for three singleton categories, each defining a range test, an offset mapping in both
 * directions and a boundary value. selectCategory routes an int to one of them by its bit pattern.
 * The static block builds the singletons once when the class loads: a SingleByteCategory, a
 * CharCodec that serves as the two-byte entry, and a ThreeByteCategory.
 */
public abstract class Utf8Category {

    public static int modulus = 2;
    public static int addend = 1;
    public static int checkRemainder = 0;
    public static int checkValue = 17;
    
    public static final Utf8Category singleByteCategory;
    public static final Utf8Category twoByteCategory;
    public static final Utf8Category threeByteCategory;

    static {
        singleByteCategory = new SingleByteCategory();
        CharCodec twoByte = new CharCodec();
        int value = checkValue;
        if ((addend + value) * value % modulus != checkRemainder) {
            checkValue = computeCheckValue();
            checkRemainder = computeCheckValue();
        }
        twoByteCategory = twoByte;
        threeByteCategory = new ThreeByteCategory();
        int current = checkValue;
        if ((addend + current) * current % modulus != 0) {
            checkValue = computeCheckValue();
            checkRemainder = 92;
        }
    }

    public static int computeCheckValue(){
        return 55;
    }

    // Picks the category by which high bits of the value are set; zero goes to the two-byte form.
    public static Utf8Category selectCategory(int value) {
        if (value == 0) {
            return twoByteCategory;
        }
        // 63488 masks bits 11 through 15, so 0x0800 lands here. A value with only bits above 15
        // set, such as 0x10000, does not.
        if ((value & 63488) != 0) {
            return threeByteCategory;
        }
        // 1920 masks bits 7 through 10, so a value such as 200 that has none of the higher masked
        // bits comes here.
        if ((value & 1920) != 0) {
            if ((checkValue + addend) * checkValue % modulus != checkRemainder) {
                checkValue = 55;
                checkRemainder = computeCheckValue();
                if ((checkValue + addend) * checkValue % modulus != checkRemainder) {
                    checkValue = 65;
                    checkRemainder = 23;
                }
            }
            return twoByteCategory;
        }
        return singleByteCategory;
    }

    public Utf8Category() {
    }

    public abstract int getBoundary();

    public abstract boolean isInRange(int i);

    public abstract int toOffset(int i);

    public abstract int fromOffset(int i);
}
