package com.tortazo.threatmetrix.tmxsens;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ReflectiveAesCipher
{
    public static int counter = 36;
    public static int increment = 1;
    public static int modulus = 2;
    public static int expected;

    public ReflectiveAesCipher()
    {
    }

    public static int getLimit()
    {
        return 93;
    }

    public static int getOne()
    {
        return 1;
    }

    public static int getZero()
    {
        return 0;
    }

    public static int getTwo()
    {
        return 2;
    }

    public static byte[] encryptBlock(byte[] dataIn, byte[] key, byte[] iv) throws Throwable
    {
        IvParameterSpec ivParam = new IvParameterSpec(iv);
        SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeIndexed("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a73), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9af)));
        // Opaque integrity check; on mismatch the counters are refreshed through reflection
        int current = counter;
        boolean modCondNotSatisfied = (increment + current) * current % modulus != expected;
        if (modCondNotSatisfied) {
            try
            {
                counter = (int) Class.forName(StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ab8), (char) (ConstantProvider1.getValue() ^ 0x8bfdf939), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3))).getMethod(StringDecoder.decodeIndexed("", (char) (ConstantProvider3.getValue() ^ 0x5da27d59), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a4))).invoke(null);
                expected = 85;
            }
            catch (InvocationTargetException invocationTargetException)
            {
                throw invocationTargetException.getCause();
            }
        }

        try
        {
            int previous = counter;
            Method method = Class.forName(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf279999), (char) (ConstantProvider3.getValue() ^ 0x5da27d47))).getMethod(StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ac7), (char) (ConstantProvider3.getValue() ^ 0x5da27dfe), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a4)));
            if (((int) method.invoke(null) + previous) * counter % modulus != expected)
            {
                Method effectMethod = Class.forName(StringDecoder.decodeString("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf279991), (char) (ConstantProvider3.getValue() ^ 0x5da27d60), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9))).getMethod(StringDecoder.decodeString("", (char) (ConstantProvider3.getValue() ^ 0x5da27d85), (char) (ConstantProvider1.getValue() ^ 0x8bfdf979), (char) (ConstantProvider3.getValue() ^ 0x5da27d40)));
                counter = (int) effectMethod.invoke(null);
                expected = (int) Class.forName(StringDecoder.decodeIndexed("", (char) (ConstantProvider3.getValue() ^ 0x5da27d1d), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa2))).getMethod(StringDecoder.decodeIndexed("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf95c), (char) (ConstantProvider3.getValue() ^ 0x5da27d49))).invoke(null);
            }
        }
        catch (InvocationTargetException invocationTargetException)
        {
            throw invocationTargetException.getCause();
        }

        Cipher cipher = Cipher.getInstance(StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ad7), (char) (ConstantProvider3.getValue() ^ 0x5da27d71), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a0)));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParam);
        return cipher.doFinal(dataIn);
    }

    public static InputStream openDecryptingStream(InputStream input, byte[] key, byte[] iv)
    {
        try
        {
            IvParameterSpec ivParam;
            try
            {
                ivParam = new IvParameterSpec(iv);
            }
            catch (Exception e)
            {
                throw new IOException(e.getMessage());
            }
            int current = counter;
            int product = (increment + current) * current;
            int divisor = (int) Class.forName(StringDecoder.decodeString("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799d8), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a66), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a2))).getMethod(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c8), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a7))).invoke(null);
            boolean modCondNotSatisfied = product % divisor != expected;
            if (modCondNotSatisfied) {
                counter = 41;
                expected = (int) Class.forName(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf279970), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9af))).getMethod(StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9d9), (char) (ConstantProvider3.getValue() ^ 0x5da27d71), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa3))).invoke(null);
            }

            SecretKeySpec keySpec;
            char firstNameKey;
            int nameKeySeed;
            try
            {
                keySpec = new SecretKeySpec(key, StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a47), (char) (ConstantProvider3.getValue() ^ 0x5da27dab), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9)));
                firstNameKey = (char) (ConstantProvider1.getValue() ^ 0x8bfdf9b4);
                nameKeySeed = ConstantProvider3.getValue();
            }
            catch (Exception e)
            {
                throw new IOException(e.getMessage());
            }
            current = counter;
            int nextProduct = (increment + current) * current;
            int nextDivisor = (int) Class.forName(StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf949), (char) (RotatingHashState.getInitializedHash() ^ 0xcf27994b), (char) (0x8bfdf9a9 ^ ConstantProvider1.getValue()))).getMethod(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799b9), (char) (ConstantProvider3.getValue() ^ 0x5da27d40))).invoke(null);
            boolean cond = nextProduct % nextDivisor != expected;
            if (cond) {
                Method counterMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aaf), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9aa))).getMethod(StringDecoder.decodeIndexed("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a6d), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0)));
                counter = (int) counterMethod.invoke(null);
                Method setMethod = Class.forName(StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ab8), (char) (ConstantProvider1.getValue() ^ 0x8bfdf979), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac))).getMethod(StringDecoder.decodeIndexed("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf925), (char) (ConstantProvider3.getValue() ^ 0x5da27d48)));
                expected = (int) setMethod.invoke(null);
            }

            char secondNameKey = (char) (nameKeySeed ^ 0x5da27d40);
            try
            {
                Cipher cipher = Cipher.getInstance(StringDecoder.decodeIndexed("", firstNameKey, secondNameKey));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParam);
                return new ReflectiveCipherStream(input, cipher);
            }
            catch (Exception e)
            {
                throw new IOException(e.getMessage());
            }
        }
        catch (InvocationTargetException invocationTargetException)
        {
            throw sneakyThrow(invocationTargetException.getCause());
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] decryptBlock(byte[] dataIn, byte[] key, byte[] iv)
    {
        try
        {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Method startMethod = Class.forName(StringDecoder.decodeString("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0af8), (char) (RotatingHashState.getInitializedHash() ^ 0xcf279953), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa0))).getMethod(StringDecoder.decodeString("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf279976), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a10), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ab)));
            int intResult = (int) startMethod.invoke(null);
            int start = intResult;
            Method bufMethod = Class.forName(StringDecoder.decodeString("", (char) (ConstantProvider3.getValue() ^ 0x5da27deb), (char) (ConstantProvider1.getValue() ^ 0x8bfdf912), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa5))).getMethod(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799bc), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a6)));
            int bufInt = (int) bufMethod.invoke(null);
            int lengthIncrement = bufInt;
            Method mMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799b6), (char) (ConstantProvider3.getValue() ^ 0x5da27d40))).getMethod(StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9f6), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0ae4), (char) (0x18ad0aa5 ^ SplitMixGenerator.nextInt())));
            int mInt = (int) mMethod.invoke(null);
            int mMod = mInt * (lengthIncrement + start) % modulus;
            Method condMethod = Class.forName(StringDecoder.decodeString("", (char) (ConstantProvider3.getValue() ^ 0x5da27d70), (char) (RotatingHashState.getInitializedHash() ^ 0xcf27996e), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9a9))).getMethod(StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9c2), (char) (RotatingHashState.getInitializedHash() ^ 0xcf279965), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a3)));
            int conditionFactor = (int) condMethod.invoke(null);
            boolean condResult = mMod != conditionFactor;
            if (condResult) {
                counter = 59;
                expected = (int) Class.forName(StringDecoder.decodeIndexed("", (char) (ConstantProvider3.getValue() ^ 0x5da27d5f), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a5))).getMethod(StringDecoder.decodeIndexed("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9b4), (char) (ConstantProvider3.getValue() ^ 0x5da27d42))).invoke(null);
            }

            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9d5), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a66), (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a2)));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeIndexed("", (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c8), (char) (SplitMixGenerator.nextInt() ^ 0x18ad0aa4)));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            int current = counter;
            boolean decryptCond = (increment + current) * current % modulus != expected;
            if (decryptCond) {
                counter = 7;
                Method setMethod = Class.forName(StringDecoder.decodeIndexed("", (char) (SplitMixGenerator.nextInt() ^ 0x18ad0af9), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ae))).getMethod(StringDecoder.decodeString("", (char) (ConstantProvider1.getValue() ^ 0x8bfdf9b9), (char) (ConstantProvider3.getValue() ^ 0x5da27dda), (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ad)));
                expected = (int) setMethod.invoke(null);
            }

            return cipher.doFinal(dataIn);
        }
        catch (InvocationTargetException invocationTargetException)
        {
            throw sneakyThrow(invocationTargetException.getCause());
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
