/*
 * Implements the initializer for the LandaLio module. Key chars come from ShiftMixRandom,
 * XorShift128Random and BhsKeyProviderC/D values XORed with constants and decoded by
 * StringDecoder. getModuleVersion returns a decoded string, and getNativeLibName returns null.
 * initialize reflectively invokes a static no-argument method named by decoded strings, builds a
 * BhsResultHolder, and returns a decoded key paired with its result. The shared public static
 * fields feed the checks in the first two methods.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderC;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderD;
import com.tortazo.threatmetrix.rl.crypto.BhsResultHolder;
import com.tortazo.threatmetrix.rl.crypto.ShiftMixRandom;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.tortazo.threatmetrix.rl.crypto.XorShift128Random;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {
   public static int opaqueIncrement = 1;
   public static int opaqueSeed = 48;
   public static int opaqueExpected;
   public static int opaqueModulus = 2;

   /**
    * Lets getNativeLibName use 2 as the modulus whatever the opaqueModulus field holds.
    */
   public static int opaqueModulusValue() {
      return 2;
   }

   @Override
   public String getModuleVersion() {
      char firstKey = (char) (ShiftMixRandom.nextInt() ^ 0x15a6c8b);
      // With the initial 48, (1 + 48) * 48 = 2352 is even, so % 2 gives 0, equal to
      // opaqueExpected's default, and the branch is skipped.
      int seed = TMXLandaLioInitializer.opaqueSeed;
      // Opaque predicate; it only reshuffles the static state.
      if ((opaqueIncrement + seed) * seed % opaqueModulus != opaqueExpected) {
         TMXLandaLioInitializer.opaqueSeed = 43;
         opaqueExpected = 90;
      }
      // firstKey is taken before the check, and the other two keys are taken after it, in
      // left-to-right order.
      return StringDecoder.decodeString("", firstKey, (char) (XorShift128Random.nextInt() ^ 0xd7298142),
            (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cc));
   }

   @Override
   public String getNativeLibName() {
      // This check runs with the same parity, so it changes no state under the initial values.
      int seed = TMXLandaLioInitializer.opaqueSeed;
      if ((opaqueIncrement + seed) * seed % opaqueModulusValue() != opaqueExpected) {
         TMXLandaLioInitializer.opaqueSeed = 10;
         opaqueExpected = 6;
      }
      // This method always returns null, whatever the check did.
      return null;
   }

   @Override
   public Pair<String, Object> initialize() {
      try {
         // Requires a public no-argument method; lookup failures reach the outer Throwable
         // handler.
         Method method = Class.forName(StringDecoder.decodeString("",
               (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67314), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c8c),
               (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)))
               .getMethod(StringDecoder.decodeIndexed("",
               (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6b5), (char) (XorShift128Random.nextInt() ^ 0xd729811d)));
         Object[] args = new Object[0];
         try {
            // The null receiver means the target must be static.
            method.invoke(null, args);
         } catch (InvocationTargetException e) {
            // Unwraps the invoked method's exception so callers see it directly.
            throw e.getCause();
         }
         // Created only after the invoked method returns normally.
         BhsResultHolder resultHolder = new BhsResultHolder();
         int i = 1;
         // Each block always throws; the innermost handler builds the result.
         try {
            // Throwing null raises NullPointerException, which the Exception handler catches.
            throw null;
         } catch (Exception e) {
            try {
               while (true) {
                  // 1 / 0 throws ArithmeticException on the first pass.
                  i /= 0;
               }
            } catch (Exception firstDivideError) {
               try {
                  while (true) {
                     // This division by zero also throws at once, which hands control to the
                     // handler that returns.
                     i /= 0;
                  }
               } catch (Exception secondDivideError) {
                  // This is the only normal exit from initialize.
                  return new Pair<>(StringDecoder.decodeString("",
                        (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67380),
                        (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65e),
                        (char) (ShiftMixRandom.nextInt() ^ 0x15a6cea)), resultHolder.getResult());
               }
            }
         }
      } catch (Throwable throwable) {
         // Reflection errors and the invoked method's exceptions leave here unwrapped.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast rethrows any throwable without wrapping it.
      throw (T) thrown;
   }
}
