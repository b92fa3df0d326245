/*
 * Builds ciphers from caller-supplied key and IV bytes and uses them to wrap a stream for
 * decryption, or to decrypt or encrypt a byte array in one call. Every algorithm, transformation,
 * class and method name is produced at run time by StringDecoder from chars made by XORing
 * generator or key-provider results with constants. Between steps each method checks arithmetic on
 * the shared static fields and, when the check fails, reassigns them, partly from integers
 * returned by static methods found through reflection.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import androidx.compose.ui.graphics.vector.e0_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

 public class CryptoHelper {
  /**
   * Shared by all three methods. The checks read offsetA, factorB and modulusC against
   * expectedValue and may overwrite them, so one call can change the branch that the next call
   * takes.
   */
  public static int offsetA = 1;
  public static int modulusC = 2;
  public static int factorB = 63;
  public static int expectedValue;


  /**
   * Returns a stream that decrypts lazily as the caller reads. Closing the returned
   * CipherInputStream also closes is, so the caller owns the result.
   */
  public static InputStream decryptStream(InputStream is, byte[] keyBytes, byte[] ivBytes) throws Throwable {
    javax.crypto.spec.IvParameterSpec iv;
    java.security.Key key;
    char cipherFirstKey;
    try {
      iv = new javax.crypto.spec.IvParameterSpec(ivBytes);
      // Each (char) cast keeps only the low 16 bits of the XOR result, so the high bits of each
      // constant drop out of the decoded name.
      key = new javax.crypto.spec.SecretKeySpec(keyBytes, StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd729815d), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce0)));
      cipherFirstKey = (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67397);
    } catch (Exception e) {
      // Only the message survives; the original exception type and stack trace are lost when spec
      // setup fails.
      throw new IOException(e.getMessage());
    }
    // With the initial values, (1 + 63) * 63 = 4032 and 4032 % 2 is 0, so this block runs only
    // after the fields have changed.
    if ((offsetA + factorB) * factorB % modulusC != 0) {
      factorB = 31;
      offsetA = 46;
    }

    Cipher aesCipher;
    try {
      aesCipher = Cipher.getInstance(StringDecoder.decodeIndexed("", cipherFirstKey, (char) (XorShift128Random.nextInt() ^ 0xd729811a)));
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }

    // expectedValue starts at 0. When the check differs, factorB becomes 44 and expectedValue is
    // replaced by the int that a reflectively found static no-argument method returns.
    if ((offsetA + factorB) * factorB % modulusC != expectedValue) {
      factorB = 44;
      // These reflective lookups sit outside any try, so ClassNotFoundException or
      // NoSuchMethodException leave the method as they are and are not wrapped in IOException.
      Method method = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67366), (char) (XorShift128Random.nextInt() ^ 0xd7298116)))
          .getMethod(StringDecoder.decodeIndexed("", (char) (0x82a67397 ^ BhsKeyProviderD.nextKeyPart()), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)));
      Object result;
      try {
        result = method.invoke(null);
      } catch (InvocationTargetException e) {
        // Unwrapping the cause rethrows what the invoked method itself threw, which is why the
        // method declares Throwable.
        throw e.getCause();
      }
      expectedValue = (Integer) result;
    }

    try {
      aesCipher.init(Cipher.DECRYPT_MODE, key, iv);
      return new CipherInputStream(is, aesCipher);
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }




  /**
   * Declares no checked exceptions. Every failure, including key or padding errors from the
   * cipher, reaches the caller unchanged through sneakyThrow.
   */
  public static byte[] decryptBytes(byte[] encryptedBytes, byte[] keyBytes, byte[] ivBytes) {
    try {
      javax.crypto.spec.IvParameterSpec iv = new javax.crypto.spec.IvParameterSpec(ivBytes);
      Method method = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6da), (char) (ShiftMixRandom.nextInt() ^ 0x15a6cbf), (char) (XorShift128Random.nextInt() ^ 0xd7298118)))
          .getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab69c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ac), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)));
      Object result;
      try {
        result = method.invoke(null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int mask = (Integer) result;
      if ((offsetA + mask) * mask % modulusC != 0) {
        Method factorMethod = Class.forName(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c51), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c5a), (char) (XorShift128Random.nextInt() ^ 0xd7298119)))
            .getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732c), (char) (XorShift128Random.nextInt() ^ 0xd72981cc), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67324)));
        Object factorResult;
        try {
          factorResult = factorMethod.invoke(null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        factorB = (Integer) factorResult;
        Method expectedMethod = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67332), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673e5), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce8)))
            .getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab68b), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673f5), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
        Object expectedResult;
        try {
          expectedResult = expectedMethod.invoke(null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expectedValue = (Integer) expectedResult;
      }
      // The key spec and the two transformation chars are built here, before the check below; the
      // chars are used at the Cipher lookup.
      javax.crypto.SecretKey secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673bc), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)));
      char transformFirstKey = (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67340);
      int transformSecondKey = XorShift128Random.nextInt() ^ 0xd729811e;
      if ((offsetA + factorB) * factorB % modulusC != expectedValue) {
        factorB = 53;
        Method expectedMethod = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab691), (char) (ShiftMixRandom.nextInt() ^ 0x15a6c93), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)))
            .getMethod(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x15a6c5f), (char) (XorShift128Random.nextInt() ^ 0xd729811b)));
        Object expectedResult;
        try {
          expectedResult = expectedMethod.invoke(null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expectedValue = (Integer) expectedResult;
      }
      javax.crypto.Cipher aesCipher = Cipher.getInstance(StringDecoder.decodeIndexed("", transformFirstKey, (char) transformSecondKey));
      aesCipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
      // doFinal decrypts the whole array in one call, so output is available only after all input
      // and padding are processed.
      return aesCipher.doFinal(encryptedBytes);
    } catch (Throwable t) {
      // T is inferred as RuntimeException here, so the compiler accepts the call without a throws
      // clause, while the original throwable is what actually propagates.
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds the key and cipher before the state check, then initialises in encrypt mode and
   * encrypts plainBytes in one doFinal call; failures propagate as declared Throwables.
   */
  public static byte[] encryptBytes(byte[] plainBytes, byte[] keyBytes, byte[] ivBytes) throws Throwable {
    javax.crypto.spec.IvParameterSpec iv = new javax.crypto.spec.IvParameterSpec(ivBytes);
    javax.crypto.SecretKey secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab640), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab612), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce9)));
    javax.crypto.Cipher aesCipher = Cipher.getInstance(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab63a), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67320)));
    if ((factorB + offsetA) * factorB % modulusC != expectedValue) {
      // The inner refresh sets expectedValue to 63, but the outer block then reassigns factorB and
      // expectedValue from reflective calls before encryption.
      if (e0_2.b(offsetA, factorB, factorB, modulusC) != expectedValue) {
        Method factorMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67379), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732c)))
            .getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673ba), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6df), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)));
        Object factorResult;
        try {
          factorResult = factorMethod.invoke(null);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        factorB = (Integer) factorResult;
        expectedValue = 63;
      }
      Method factorMethod = Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298195), (char) (0xe8aab612 ^ BhsKeyProviderC.nextKeyPart()), (char) (0x15a6ce9 ^ ShiftMixRandom.nextInt())))
          .getMethod(StringDecoder.decodeIndexed("", (char) (0xe8aab63a ^ BhsKeyProviderC.nextKeyPart()), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)));
      Object factorResult;
      try {
        factorResult = factorMethod.invoke(null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      factorB = (Integer) factorResult;
      Method expectedMethod = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673bc), (char) (ShiftMixRandom.nextInt() ^ 0x15a6ce8)))
          .getMethod(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd729817b), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)));
      Object expectedResult;
      try {
        expectedResult = expectedMethod.invoke(null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expectedValue = (Integer) expectedResult;
    }
    aesCipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
    return aesCipher.doFinal(plainBytes);
  }
  public static int getRevision() { return 21; }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic types are erased at run time, so the unchecked cast performs no check and the
    // original object is thrown as is; nothing is ever returned.
    throw (T) thrown;
  }
}
