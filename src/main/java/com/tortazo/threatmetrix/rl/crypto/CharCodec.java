/*
 * Maps integer code points into and out of an offset space: toOffset folds a value modulo 1921 and
 * adds 127, fromOffset subtracts 127 again, and isInRange accepts 0 and 128 through 2047, which
 * are exactly the values toOffset can return. Some branches rewrite the public static step fields
 * and stateA, but none of them changes a returned value.
 */
package com.tortazo.threatmetrix.rl.crypto;

import androidx.compose.ui.graphics.vector.e0_2;

public final class CharCodec extends Utf8Category {

  private static final int MODULUS = 1921;
  private static final int LIMIT_TWO_BYTE = 2048;
  private static final int OFFSET_ASCII = 127;
  public static int stateA;
  public static int stepTwo = 2;
  public static int stepTwentyOne = 21;
  public static int stepOne = 1;

  public static int getZero() {
    return 0;
  }

  public static int getOffsetSeed() {
    return 54;
  }

  public static int getStepTwo() {
    return 2;
  }

  @Override
  public int getBoundary() {
    return MODULUS;
  }

  @Override
  public boolean isInRange(int cp) {
    // Accepts 0 and 128..2047. For example, 200 gives true, while 65 and 3000 give false.
    if (cp < 0) { return false; }
    if (cp <= 0 || cp >= 1 << 7) {
      if (cp < LIMIT_TWO_BYTE) {
        return true;
      } else if ((stepTwentyOne + stepOne) * stepTwentyOne % stepTwo != stateA) {
        stepTwentyOne = 94;
        stateA = 2;
        if (e0_2.b(stepOne, 94, 94, stepTwo) != getZero()) {
          stepTwentyOne = 2;
          stateA = 87;
        }
      }
    }
    return false;
  }

  @Override
  public int toOffset(int cp) {
    // Java's % keeps the sign of cp. So -5 stays -5, is lifted to 1916 and returned as 2043, while
    // 2000 gives 79 and returns 206.
    int rem = cp % MODULUS;
    if (rem == 0) { return 0;
    } else if (rem < 0) {
      rem += MODULUS;
    } else if ((stepTwentyOne + stepOne) * stepTwentyOne % getStepTwo() != getZero()) {
      if ((stepTwentyOne + stepOne) * stepTwentyOne % getStepTwo() != stateA) {
        stepTwentyOne = getOffsetSeed();
        stateA = getOffsetSeed();
      }
      stepTwentyOne = getOffsetSeed();
      stateA = 62;
    }

    int offset = rem + OFFSET_ASCII;

    return offset;
  }

  @Override
  public int fromOffset(int offset) {
    // Zero passes straight through, so a multiple of 1921 that toOffset mapped to 0 comes back as
    // 0 rather than -127.
    if (offset==0) {
      return 0;
    } else {
      return (offset - OFFSET_ASCII);
    }
  }
}
