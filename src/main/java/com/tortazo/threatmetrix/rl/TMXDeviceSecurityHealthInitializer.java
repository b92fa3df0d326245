/*
 * Implements the initializer for the device security health module. The version, library name and
 * result key are each decoded by StringDecoder from chars made by XORing ConstantSourceA to
 * ConstantSourceD values with constants. initialize reflectively invokes a static no-argument
 * method named by decoded strings, then pairs a decoded key with a new DshResultHolder's result.
 * The three checks, one per method, share the public static fields.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.async.ConstantSourceA;
import com.tortazo.threatmetrix.async.ConstantSourceB;
import com.tortazo.threatmetrix.async.ConstantSourceC;
import com.tortazo.threatmetrix.async.ConstantSourceD;
import com.tortazo.threatmetrix.async.DshResultHolder;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {
   public static int opaqueModulus = 2;
   public static int opaqueExpected;
   public static int opaqueIncrement = 1;
   public static int opaqueSeed = 84;

   /**
    * Used by getNativeLibName in place of reading the opaqueIncrement field.
    */
   public static int opaqueIncrementValue() {
      return 1;
   }

   public static int nextOpaqueSeed() {
      return 77;
   }

   @Override
   public String getModuleVersion() {
      int versionKey = ConstantSourceD.getValue();
      // Starting from 84, (1 + 84) * 84 = 7140 is even, so % 2 gives 0, matching the default
      // opaqueExpected and skipping the branch.
      int seed = TMXDeviceSecurityHealthInitializer.opaqueSeed;
      // Opaque predicate; it only reshuffles the static state.
      if ((opaqueIncrement + seed) * seed % opaqueModulus != opaqueExpected) {
         TMXDeviceSecurityHealthInitializer.opaqueSeed = 99;
         opaqueExpected = nextOpaqueSeed();
      }
      // This call passes three key chars; the other decodes here pass two.
      return StringDecoder.decodeString("",
            (char) (versionKey ^ 0x7f2f62c2), (char) (ConstantSourceB.getValue() ^ 0x1e0ffea4),
            (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0b));
   }

   @Override
   public String getNativeLibName() {
      int libNameKey = ConstantSourceC.getValue();
      int seed = TMXDeviceSecurityHealthInitializer.opaqueSeed;
      // The product reads opaqueSeed a second time instead of using the local seed. The two reads
      // agree unless another thread writes the field in between.
      if ((opaqueIncrementValue() + seed) * TMXDeviceSecurityHealthInitializer.opaqueSeed % opaqueModulus
            != opaqueExpected) {
         TMXDeviceSecurityHealthInitializer.opaqueSeed = nextOpaqueSeed();
         opaqueExpected = 95;
      }
      // ConstantSourceB is called again here, so the order of its calls across methods follows the
      // order in which callers invoke them.
      return StringDecoder.decodeIndexed("",
            (char) (libNameKey ^ 0xce259514), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0a));
   }

   @Override
   public Pair<String, Object> initialize() throws ClassNotFoundException, IllegalAccessException,
         NoSuchMethodException {
      try {
         // getMethod without parameter types finds only a public no-argument method. Lookup
         // failures propagate as checked exceptions to the outer handler.
         Method method = Class.forName(StringDecoder.decodeIndexed("",
               (char) (ConstantSourceA.getValue() ^ 0x7b87bdf7), (char) (ConstantSourceD.getValue() ^ 0x7f2f6293)))
               .getMethod(StringDecoder.decodeIndexed("",
               (char) (ConstantSourceC.getValue() ^ 0xce25957b), (char) (ConstantSourceD.getValue() ^ 0x7f2f6292)));
         Object[] args = new Object[0];
         try {
            // The null receiver only works for a static target.
            method.invoke(null, args);
         } catch (InvocationTargetException e) {
            // Only InvocationTargetException is unwrapped; IllegalAccessException and other
            // reflection errors go straight to the outer catch.
            throw e.getCause();
         }
         DshResultHolder resultHolder = new DshResultHolder();
         // This check runs only after a successful invoke and passes with the same parity
         // reasoning.
         int seed = TMXDeviceSecurityHealthInitializer.opaqueSeed;
         if ((opaqueIncrement + seed) * seed % opaqueModulus != opaqueExpected) {
            TMXDeviceSecurityHealthInitializer.opaqueSeed = nextOpaqueSeed();
            opaqueExpected = nextOpaqueSeed();
         }
         return new Pair<>(StringDecoder.decodeIndexed("",
               (char) (ConstantSourceC.getValue() ^ 0xce259529), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe00)),
               resultHolder.getResult());
      } catch (Throwable throwable) {
         // Every throwable, checked or unchecked, leaves through sneakyThrow unwrapped.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets checked throwables propagate without a declaration.
      throw (T) thrown;
   }
}
