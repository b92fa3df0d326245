/*
 * A CipherInputStream whose available() reports the byte count of the wrapped raw stream rather
 * than the decrypted bytes already buffered. Before returning, it evaluates two arithmetic tests
 * on static guard fields. When a test holds, it loads a class and a no-argument static method by
 * names built with StringDecoder, invokes the method and stores the Integer result in a guard
 * field. Any failure, including one thrown inside the invoked method, reaches the caller unchanged
 * and undeclared.
 */
package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class ReflectiveCipherStream extends CipherInputStream {
   public static int guardValue = 86;
   public static int guardBase = 1;
   public static int guardDivisor = 2;
   public static int guardState;

   public ReflectiveCipherStream(InputStream is, Cipher c) {
      super(is, c);
   }

   public static int getGuardConstant() {
      return 58;
   }

   @Override
   public int available() {
      try {
         int available = this.in.available();
         // With the initial values, (1 + 86) * 86 is even, so this test is false and only the
         // stream count is returned. The reflective branches run only after the guard fields hold
         // other values.
         if ((guardBase + guardValue) * guardValue % guardDivisor != 0) {
            Class<?> targetClass = Class.forName(StringDecoder.decodeIndexed("",
                  (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c7),
                  (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa1)));
            Method reflectMethod = targetClass.getMethod(StringDecoder.decodeIndexed("",
                  (char) (RotatingHashState.getInitializedHash() ^ 0xcf27996d),
                  (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa2)));

            try {
               Object tmp = reflectMethod.invoke(null, new Object[0]);
               guardValue = (Integer)tmp;
               guardState = 1;
            } catch (InvocationTargetException e) {
               // Unwraps the reflective wrapper so the caller sees the invoked method's own
               // exception.
               throw e.getCause();
            }
         }

         if ((guardBase + guardValue) * guardValue % guardDivisor != guardState) {
            guardValue = 9;
            Class<?> targetClass = Class.forName(StringDecoder.decodeString("",
                  (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a40),
                  (char) (ConstantProvider3.getValue() ^ 0x5da27d07),
                  (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ad)));
            Method reflectMethod = targetClass.getMethod(StringDecoder.decodeIndexed("",
                  (char) (RotatingHashState.getInitializedHash() ^ 0xcf27994d),
                  (char) (ConstantProvider3.getValue() ^ 0x5da27d44)));

            try {
               Object tmp = reflectMethod.invoke(null, new Object[0]);
               guardState = (Integer)tmp;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            } catch (Exception e) {
               throw e;
            }
         }

         return available;
      } catch (Throwable t) {
         // sneakyThrow lets checked throwables such as IOException or ClassNotFoundException leave
         // available() without wrapping.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
