/*
 * Implements the module initializer for the authentication module. Its three interface methods
 * build chars by XORing values from SeedGenerator, AuthKeyProviderA, AuthKeyProviderC and
 * RandomStateGenerator with constants, then hand them to StringDecoder to get the version, the
 * native library name and the result key. initialize looks up a class and method by decoded names,
 * invokes it statically, and only then pairs the decoded key with a new AuthResultHolder's result.
 * The public static int fields are shared by the checks in getModuleVersion and getNativeLibName.
 * Any throwable from initialize leaves unwrapped through sneakyThrow.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderA;
import com.tortazo.threatmetrix.rl.auth.AuthKeyProviderC;
import com.tortazo.threatmetrix.rl.auth.AuthResultHolder;
import com.tortazo.threatmetrix.rl.auth.RandomStateGenerator;
import com.tortazo.threatmetrix.rl.auth.SeedGenerator;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
   /**
    * Public mutable state read and possibly rewritten by both checks; any class can change it.
    */
   public static int opaqueIncrement = 1;
   public static int opaqueSeed = 96;
   public static int opaqueExpected;
   public static int opaqueModulus = 2;

   public static int nextOpaqueSeed() {
      return 36;
   }

   public static int opaqueModulusValue() {
      return 2;
   }

   @Override
   public String getModuleVersion() {
      int seedKey = SeedGenerator.nextSeed();
      // With the initial values, (1 + 96) * 96 = 9312 is even, so % 2 gives 0, which equals
      // opaqueExpected's default 0 and skips the branch. Two consecutive ints always multiply to
      // an even number, overflow included, so this holds for any opaqueSeed while opaqueIncrement
      // stays 1 and opaqueModulus stays 2.
      int seed = TMXAuthenticationInitializer.opaqueSeed;
      // Opaque predicate; it only reshuffles the static state.
      if ((opaqueIncrement + seed) * seed % opaqueModulus != opaqueExpected) {
         TMXAuthenticationInitializer.opaqueSeed = nextOpaqueSeed();
         opaqueExpected = 22;
      }
      // The char casts keep the low 16 bits of each XOR. The second key comes from a second
      // nextSeed call made after the check.
      return StringDecoder.decodeIndexed("", (char) (seedKey ^ 0x52d6bee4),
            (char) (SeedGenerator.nextSeed() ^ 0x52d6be9d));
   }

   @Override
   public String getNativeLibName() {
      // Both keys are drawn before the check, so the two nextKeyPart calls happen whichever way
      // the branch goes.
      char firstKey = (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cc1);
      char secondKey = (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884c94);
      int seed = TMXAuthenticationInitializer.opaqueSeed;
      // The modulus comes from opaqueModulusValue(), which returns 2 even if the opaqueModulus
      // field was changed.
      if ((opaqueIncrement + seed) * seed % opaqueModulusValue() != opaqueExpected) {
         TMXAuthenticationInitializer.opaqueSeed = nextOpaqueSeed();
         opaqueExpected = 28;
      }
      return StringDecoder.decodeIndexed("", firstKey, secondKey);
   }

   @Override
   public Pair<String, Object> initialize() {
      try {
         // 5 / 0 throws on the first pass, so the loop never repeats and i is never read.
         int i = 5;
         try {
            // Always ends in an ArithmeticException; the handler does the work.
            while (true) {
               i /= 0;
            }
         } catch (Exception e) {
            // getMethod with no parameter types matches only a public no-argument method. A
            // missing class or method throws a checked exception that reaches the outer Throwable
            // handler.
            Method method = Class.forName(StringDecoder.decodeString("",
                  (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884ced),
                  (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259b8),
                  (char) (SeedGenerator.nextSeed() ^ 0x52d6be98)))
                  .getMethod(StringDecoder.decodeIndexed("",
                  (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1a884cf3),
                  (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259f6)));
            Object[] args = new Object[0];
            try {
               // The null receiver requires the target method to be static.
               method.invoke(null, args);
            } catch (InvocationTargetException targetException) {
               // Unwrapping lets callers see the invoked method's own exception instead of the
               // reflection wrapper.
               throw targetException.getCause();
            } catch (Exception otherException) {
               throw otherException;
            }
            // Reached only when invoke returns normally.
            AuthResultHolder resultHolder = new AuthResultHolder();
            return new Pair<>(StringDecoder.decodeIndexed("",
                  (char) (RandomStateGenerator.seedValue() ^ 0x9ebb5327),
                  (char) (RandomStateGenerator.seedValue() ^ 0x9ebb53a5)), resultHolder.getResult());
         }
      } catch (Throwable throwable) {
         // sneakyThrow never returns; the throw only tells the compiler this path ends.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast checks nothing and checked throwables pass through unwrapped.
      throw (T) thrown;
   }
}
