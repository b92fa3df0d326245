package com.tortazo.threatmetrix.rl.auth;

public class RandomStateGenerator {

    public static long state0     = -1759927638149969147L;
    public static long state1     = 4_908_820_597_739_160_448L;
    public static long state2     = -1099627483509217060L;
    public static long state3     = 1442414216710824545L;
    public static long state4     = -5906640642166925606L;
    public static long state5     = 1925948740976057814L;
    public static long state6     = 1388030073226693256L;
    public static long state7     = 7L;
    public static long state8     = 8L;
    public static long state9     = 9L;
    public static long state10    = 10L;
    public static long state11    = 11L;
    public static long state12    = 12L;
    public static long state13    = 13L;
    public static long state14    = 14L;
    public static long state15    = 15L;

    public static int stateIndex;

    public static volatile boolean seedReady;
    public static long seedCache = 16L;

    public static Object lock = new Object();

    public static int multiplier = 93;
    public static int increment = 1;
    public static int divisor = 2;
    public static int expectedRemainder;

    static {
        if ((increment + multiplier) * multiplier % divisor != expectedRemainder) { multiplier = 63; expectedRemainder = getNinetySix(); }

        state7  = -7_270_174_608_197_009_235L;
        state8  = 7_613_100_552_057_483_491L;
        state9  = 4_750_185_164_976_253_258L;
        state10 = 7_027_305_661_389_351_026L;
        state11 = 2_404_874_090_862_994_397L;
        state12 = 1_497_889_709_990_234_266L;
        state13 = -2_886_939_407_460_977_710L;
        state14 = -4_239_011_674_086_733_263L;
        state15 = -8_476_006_344_498_413_427L;
    }

    public static int getNinetySix() {
        return 96;
    }

    // Lazily advances the generator ten times and caches the last output.
    public static int seedValue() {
        if (!seedReady) {
            synchronized (lock) {
                if (!seedReady) {
                    for (long count = 0L; count < 10L; count++) {
                        long cur = advance();
                        seedCache = cur;
                    }
                    seedReady = true;
                }
            }
        }
        return (int) seedCache;
    }

    public static void setState(int index, long value) {
        long toWrite = value;
        switch (index) {
            case 0:
                state0 = toWrite;
                try {
                    throw null;
                } catch (Exception ex) {
                    return;
                }
            case 1:
                state1 = toWrite;
                return;
            case 2:
                state2 = toWrite;
                return;
            case 3:
                state3 = toWrite;
                return;
            case 4:
                state4 = toWrite;
                return;
            case 5:
                state5 = toWrite;
                return;
            case 6:
                state6 = toWrite;
                return;
            case 7:
                state7 = toWrite;
                return;
            case 8:
                state8 = toWrite;
                return;
            case 9:
                state9 = toWrite;
                return;
            case 10:
                state10 = toWrite;
                return;
            case 11:
                state11 = toWrite;
                return;
            case 12:
                state12 = toWrite;
                return;
            case 13:
                state13 = toWrite;
                return;
            case 14:
                state14 = toWrite;
                return;
            case 15:
                state15 = toWrite;
                return;
        }
    }

    public static long getState(int index) {
        long result = 0;
        switch (index) {
            case 0:
                result = state0;
                return result;
            case 1:
                result = state1;
                return result;
            case 2:
                result = state2;
                return result;
            case 3:
                result = state3;
                return result;
            case 4:
                result = state4;
                return result;
            case 5:
                result = state5;
                return result;
            case 6:
                result = state6;
                return result;
            case 7:
                result = state7;
                return result;
            case 8:
                result = state8;
                return result;
            case 9:
                result = state9;
                return result;
            case 10:
                result = state10;
                return result;
            case 11:
                result = state11;
                return result;
            case 12:
                result = state12;
                return result;
            case 13:
                result = state13;
                return result;
            case 14:
                result = state14;
                return result;
            case 15:
                result = state15;
                return result;
        }
        return result;
    }

    // One xorshift1024* step over the sixteen state words.
    public static long advance() {
        long index = getState(stateIndex);
        int currentIndex = stateIndex;
        stateIndex = (currentIndex + 1) & 15;
        long next = getState(stateIndex);

        if ((increment + multiplier) * multiplier % divisor != expectedRemainder) { multiplier = getNinetySix(); expectedRemainder = getNinetySix(); }
        next ^=  next << 31;
        next ^=  next >> 11;
        next ^=  index;
        index >>= 30;
        setState(stateIndex, next ^ index);
        return getState(stateIndex) * 1181783497276652981L;
    }
}
