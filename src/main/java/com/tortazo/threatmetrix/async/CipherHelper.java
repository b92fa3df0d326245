/*
 * Encrypts and decrypts with a JCE Cipher built from a caller-supplied key and IV, either on a
 * whole byte array or as a decrypting wrapper around an input stream. The key algorithm and
 * transformation names are built at run time by StringDecoder from characters XORed out of the
 * ConstantSource values. Between the cipher steps, each method invokes static no-argument methods
 * found by reflection. It uses their int results, together with the public static guard fields,
 * only to update those fields, so the returned data comes from the cipher alone.
 */
package com.tortazo.threatmetrix.async;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import androidx.compose.ui.graphics.vector.e0_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Block cipher operations with a key and an initialization vector.
 */
public class CipherHelper {

    /**
     * With guardOffset 1 and guardModulus 2, (guardOffset + s) * s is even for any int s, because
     * int wraparound keeps the low bit, so such checks give remainder 0.
     */
    public static int guardExpected;
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardState = 83;

    /**
     * Encrypts data.
     *
     * @param data      the data to encrypt
     * @param secretKey the secret key
     * @param iv        the initialization vector
     * @return the encrypted data
     * @throws Throwable if encryption fails
     */
    public static byte[] encrypt(byte[] data, byte[] secretKey, byte[] iv) throws Throwable {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // The decoded name is the key algorithm; the key bytes must suit the transformation chosen
        // below, or cipher.init throws.
        SecretKeySpec keySpec = new SecretKeySpec(secretKey,
                StringDecoder.decodeString("", (char) (ConstantSourceA.getValue() ^ 0x7b87bd47),
                (char) (ConstantSourceC.getValue() ^ 0xce2595ff), (char) (ConstantSourceA.getValue() ^ 0x7b87bd1a)));
        // With guardState at 83, (1 + 83) * 83 = 6972 is even, so this branch is skipped while
        // guardOffset stays 1.
        int state = CipherHelper.guardState;
        if ((guardOffset + state) * state % guardModulus != 0) {
            CipherHelper.guardState = 10;
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe3e), (char) (ConstantSourceC.getValue() ^ 0xce2595e0),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)))
                    .getMethod(StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce25956f),
                    (char) (ConstantSourceD.getValue() ^ 0x7f2f6293)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                // Static targets are invoked with a null receiver and no arguments; a failure
                // inside the target is unwrapped, so its own exception reaches the caller instead
                // of InvocationTargetException.
                result = method.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective result must be an Integer, or the cast throws ClassCastException.
            guardOffset = (Integer) result;
        }

        Cipher cipher = Cipher.getInstance(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe02), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0b)));
        // Cipher.getInstance returns a fresh object on each call, so no cipher state carries over
        // between calls.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // doFinal encrypts the whole array in one step, so the output is complete before the
        // reflective call below runs.
        byte[] encryptedData = cipher.doFinal(data);

        // This lookup runs on every call; if the class or method cannot be found, the exception
        // propagates and the encrypted bytes are not returned.
        Method method = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe03), (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)))
                .getMethod(StringDecoder.decodeString("", (char) (ConstantSourceB.getValue() ^ 0x1e0ffe82),
                (char) (ConstantSourceD.getValue() ^ 0x7f2f6262), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)));
        Object[] noArgs = new Object[0];
        Object result;
        try {
            result = method.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int value = (Integer) result;
        if ((guardOffset + value) * value % guardModulus != 0) {
            guardOffset = 64;
        }

        return encryptedData;
    }

    /**
     * Decrypts an input stream.
     *
     * @param inputStream the encrypted input stream
     * @param secretKey   the secret key
     * @param iv          the initialization vector
     * @return a decrypting input stream
     * @throws Throwable if decryption setup fails
     */
    public static InputStream decryptStream(InputStream inputStream, byte[] secretKey, byte[] iv) throws Throwable {
        // Declared before the try so the cipher initialization that follows the reflective calls
        // can use them.
        IvParameterSpec ivSpec;
        SecretKeySpec keySpec;
        Cipher cipher;
        // Only these setup steps and the final init are converted to IOException carrying the
        // message; reflective lookup and invocation failures in between propagate unchanged.
        try {
            ivSpec = new IvParameterSpec(iv);
            keySpec = new SecretKeySpec(secretKey,
                    StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce25950d),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe09)));
            cipher = Cipher.getInstance(StringDecoder.decodeString("",
                    (char) (ConstantSourceC.getValue() ^ 0xce259540), (char) (ConstantSourceB.getValue() ^ 0x1e0ffe16),
                    (char) (ConstantSourceC.getValue() ^ 0xce2595ea)));
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }

        Method method = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffeee), (char) (ConstantSourceC.getValue() ^ 0xce2595ea)))
                .getMethod(StringDecoder.decodeString("",
                (char) (0xce259540 ^ ConstantSourceC.getValue()), (char) (ConstantSourceC.getValue() ^ 0xce2595f5),
                (char) (ConstantSourceC.getValue() ^ 0xce2595ea)));
        Object[] noArgs = new Object[0];
        Object result;
        try {
            result = method.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // As in encrypt, this int feeds only the guard check; a non-Integer result fails the cast.
        int value = (Integer) result;
        if ((guardOffset + value) * value % guardModulus != 0) {
            Method resetMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd11),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe0c)))
                    .getMethod(StringDecoder.decodeString("", (char) (ConstantSourceC.getValue() ^ 0xce259514),
                    (char) (ConstantSourceC.getValue() ^ 0xce25953f), (char) (ConstantSourceD.getValue() ^ 0x7f2f6297)));
            Object[] resetArgs = new Object[0];
            Object resetResult;
            try {
                resetResult = resetMethod.invoke(null, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardOffset = (Integer) resetResult;
        }

        Method factorMethod = Class.forName(StringDecoder.decodeString("",
                (char) (ConstantSourceD.getValue() ^ 0x7f2f62ca), (char) (ConstantSourceC.getValue() ^ 0xce2595ff),
                (char) (ConstantSourceC.getValue() ^ 0xce2595eb)))
                .getMethod(StringDecoder.decodeIndexed("", (char) (ConstantSourceC.getValue() ^ 0xce2595e1),
                (char) (ConstantSourceC.getValue() ^ 0xce2595e8)));
        Object[] factorArgs = new Object[0];
        Object factorResult;
        try {
            factorResult = factorMethod.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // factor is passed twice to e0_2.d together with the base result; the outcome only decides
        // whether guardOffset is replaced.
        int factor = (Integer) factorResult;

        Method baseMethod = Class.forName(StringDecoder.decodeIndexed("",
                (char) (ConstantSourceD.getValue() ^ 0x7f2f6263), (char) (ConstantSourceD.getValue() ^ 0x7f2f629e)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ConstantSourceC.getValue() ^ 0xce2595ae), (char) (ConstantSourceB.getValue() ^ 0x1e0ffeb9),
                (char) (ConstantSourceA.getValue() ^ 0x7b87bd18)));
        Object[] baseArgs = new Object[0];
        Object baseResult;
        try {
            baseResult = baseMethod.invoke(null, baseArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (e0_2.d((Integer) baseResult, factor, factor) % guardModulus != 0) {
            Method updateMethod = Class.forName(StringDecoder.decodeIndexed("",
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe59), (char) (ConstantSourceD.getValue() ^ 0x7f2f6292)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (ConstantSourceA.getValue() ^ 0x7b87bd24), (char) (ConstantSourceD.getValue() ^ 0x7f2f6221),
                    (char) (ConstantSourceB.getValue() ^ 0x1e0ffe08)));
            Object[] updateArgs = new Object[0];
            Object updateResult;
            try {
                updateResult = updateMethod.invoke(null, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardOffset = (Integer) updateResult;
        }

        // init runs only after every reflective call has succeeded, so a lookup failure leaves the
        // cipher uninitialized and returns no stream.
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The returned stream decrypts lazily as it is read and finishes the last block at end
            // of input; the caller owns it, and closing it also closes inputStream.
            return new CipherInputStream(inputStream, cipher);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Decrypts data.
     *
     * @param data      the encrypted data
     * @param secretKey the secret key
     * @param iv        the initialization vector
     * @return the decrypted data
     * @throws Throwable if decryption fails
     */
    public static byte[] decrypt(byte[] data, byte[] secretKey, byte[] iv) throws Throwable {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keySpec = new SecretKeySpec(secretKey,
                StringDecoder.decodeIndexed("", (char) (ConstantSourceD.getValue() ^ 0x7f2f6263),
                (char) (ConstantSourceC.getValue() ^ 0xce2595e2)));
        int firstKeyBits = ConstantSourceA.getValue() ^ 0x7b87bd5f;
        int state = CipherHelper.guardState;
        if ((guardOffset + state) * state % guardModulus != 0) {
            CipherHelper.guardState = 17;
            guardOffset = 99;
        }
        // The three transformation-name characters are computed before the reflective call and
        // used only when Cipher.getInstance is called below.
        char firstKey = (char) firstKeyBits;
        char secondKey = (char) (ConstantSourceD.getValue() ^ 0x7f2f6226);
        char thirdKey = (char) (ConstantSourceD.getValue() ^ 0x7f2f6295);
        int stateBefore = CipherHelper.guardState;
        Method method = Class.forName(StringDecoder.decodeString("",
                (char) (ConstantSourceC.getValue() ^ 0xce2595c4), (char) (ConstantSourceC.getValue() ^ 0xce259595),
                (char) (ConstantSourceA.getValue() ^ 0x7b87bd1b)))
                .getMethod(StringDecoder.decodeString("",
                (char) (ConstantSourceB.getValue() ^ 0x1e0ffe51), (char) (ConstantSourceC.getValue() ^ 0xce25951e),
                (char) (ConstantSourceD.getValue() ^ 0x7f2f6293)));
        Object[] noArgs = new Object[0];
        Object result;
        try {
            result = method.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Unlike the other checks, this one combines the reflective result with guardState read
        // both before and after the branch above; it still changes only guard fields.
        if ((((Integer) result).intValue() + stateBefore) * CipherHelper.guardState % guardModulus != guardExpected) {
            CipherHelper.guardState = 77;
            guardExpected = 77;
        }

        Cipher cipher = Cipher.getInstance(StringDecoder.decodeString("", firstKey, secondKey, thirdKey));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // doFinal decrypts the whole array in one step and returns a new array; any exception it
        // throws reaches the caller unwrapped, unlike in decryptStream.
        return cipher.doFinal(data);
    }

    public static int offsetValue() {
        return 1;
    }

    public static int resetValue() {
        return 29;
    }

}
