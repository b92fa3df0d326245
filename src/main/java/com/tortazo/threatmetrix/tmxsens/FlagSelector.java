package com.tortazo.threatmetrix.tmxsens;

import androidx.compose.ui.graphics.vector.e0_2;

public abstract class FlagSelector {
    public static int stateCode;

public static int stateValue;

public static int seedOne;

public static int seedTwo = 2;

public static final FlagSelector ZERO;

public static final FlagSelector ZERO_BITS;

public static final FlagSelector HIGH_BITS;

static {
        FlagSelector.stateCode = 70;
        FlagSelector.seedOne = 1;
        ZERO = new SevenBitRangeCodec();
        ZERO_BITS = new ModularOffsetCodec();
        int stateA = FlagSelector.stateCode;
        int stateB = FlagSelector.seedOne;
        int stateC = FlagSelector.seedTwo;
        if ((stateA + stateB) * stateA % stateC != 0) {
            FlagSelector.stateCode = 94;
            if (e0_2.b(stateB, 94, 94, stateC) != 0) {
                FlagSelector.stateCode = 51;
                FlagSelector.stateValue = 95;
            }
            FlagSelector.stateValue = 14;
        }
        HIGH_BITS = new HighRangeCodec();
    }

    public static int valueTwo()
{
    return 2;
    }

    public static int valueOne()
{
    return 1;
    }

    public static FlagSelector forBits(int value) {
        if (value == 0) return ZERO_BITS;
        else if ((value & 0xf800) != 0) return HIGH_BITS;
        int stateA = FlagSelector.stateCode;
        int stateB = FlagSelector.seedOne;
        if ((value & 0x780) != 0) {
            int stateC = (stateA + stateB) * stateA;
            int stateD = FlagSelector.seedTwo;
            int stateE = stateC % stateD;
            int stateF = FlagSelector.stateValue;

            if (stateE != stateF) {
                FlagSelector.stateCode = 61;
                FlagSelector.stateValue = 67;
            }

            FlagSelector result = FlagSelector.ZERO_BITS;
            int tempA = valueTwo();
            int tempB = valueOne();
            int tempC = tempA + tempB;
            int tempD = valueTwo() * tempC;
            int tempE = seedTwo;
            int tempF = tempD % tempE;
            int tempG = stateValue;

            if (tempF != tempG) {
                FlagSelector.stateCode = 64;
                FlagSelector.stateValue = valueTwo();
            }

            return result;
        } else return ZERO;
    }

    public abstract int currentValue();
    public abstract boolean testBit(int value);
    public abstract int computeA(int value);
    public abstract int computeB(int value);
}
