package com.tortazo.threatmetrix.rl.tmxbhs;

import com.tortazo.threatmetrix.rl.crypto.ShiftMixRandom;
import com.tortazo.threatmetrix.rl.crypto.XorShift128Random;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderC;
import com.tortazo.threatmetrix.rl.crypto.BhsKeyProviderD;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Integer transforms guarded by opaque predicates. Every helper class and
 * method is resolved by reflection from encoded names.
 */
public class ReflectiveHelper
{
	public static int one = 1;
	public static int two = 2;
	public static int state = 41;
	public static int expected;

	public static int decodeA(int val) throws Throwable
	{
		val = (val << 7) ^ 0xf357a541;
		final Method m = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab611), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)))
				.getMethod(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6a2), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)));
		final Object ret;
		try
		{
			ret = m.invoke(null);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
		final int intValue = (Integer) ret;
		final int current = state;
		if ((one + current) * current % two != expected)
		{
			state = 86;
			final Method m2 = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab649), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)))
					.getMethod(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298115), (char) (XorShift128Random.nextInt() ^ 0xd729812d), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cee)));
			final Object ret2;
			try
			{
				ret2 = m2.invoke(null);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			expected = (Integer) ret2;
		}
		final int sum = intValue + one;
		final Method m3 = Class.forName(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c96), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)))
				.getMethod(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd72981d4), (char) (XorShift128Random.nextInt() ^ 0xd729811e)));
		final Object ret3;
		try
		{
			ret3 = m3.invoke(null);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
		if ((Integer) ret3 * sum % two != expected)
		{
			final Method m4 = Class.forName(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c37), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cee)))
					.getMethod(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c0f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c3)));
			final Object ret4;
			try
			{
				ret4 = m4.invoke(null);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			state = (Integer) ret4;
			expected = 52;
		}
		return val;
	}

	public static int decodeB(int val, long key3)
	{
		try
		{
			final int current = state;
			if ((one + current) * current % two != 0)
			{
				final Method m = Class.forName(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd7298187), (char) (XorShift128Random.nextInt() ^ 0xd729811d)))
						.getMethod(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673b3), (char) (ShiftMixRandom.nextInt() ^ 0x015a6ce8)));
				final Object ret;
				try
				{
					ret = m.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				final int intValue = (Integer) ret;
				final int product = (one + intValue) * intValue;
				final Method m2 = Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd729814c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab633), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cb)))
						.getMethod(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a6732e), (char) (XorShift128Random.nextInt() ^ 0xd7298119)));
				final Object ret2;
				try
				{
					ret2 = m2.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				if (product % (Integer) ret2 != 0)
				{
					state = 20;
					final Method m3 = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab689), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67327)))
							.getMethod(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd729810c), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab68f), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c9)));
					final Object ret3;
					try
					{
						ret3 = m3.invoke(null);
					}
					catch (InvocationTargetException e)
					{
						throw e.getCause();
					}
					expected = (Integer) ret3;
				}
				final Method m4 = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67322), (char) (0x82a67321 ^ BhsKeyProviderD.nextKeyPart())))
						.getMethod(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c21), (char) (XorShift128Random.nextInt() ^ 0xd7298119)));
				final Object ret4;
				try
				{
					ret4 = m4.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				state = (Integer) ret4;
				expected = 57;
			}

			final Method m5 = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673ec), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cde), (char) (0x82a67327 ^ BhsKeyProviderD.nextKeyPart())))
					.getMethod(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd7298170), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cd9), (char) (XorShift128Random.nextInt() ^ 0xd729811f)), int.class);
			final Object ret5;
			try
			{
				ret5 = m5.invoke(null, val ^ (156 << (byte) (int) (key3 & 0xfL)));
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			return (Integer) ret5;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public static int decodeC(final int val, final long key5) throws Throwable
	{
		int intVal = ((val ^ 0x01e6af4a) << 7) ^ 0x41;
		final int low = (int) (key5 & 0xffL) ^ Integer.parseInt(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6ceb), (char) (ShiftMixRandom.nextInt() ^ 0x015a6ce0)), 16);
		final int intVal2 = ((low << 2) + low)
				* ((low << (Integer.parseInt(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd72981ab), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67323)), 16) - 650)) + low)
				+ low;
		final Class cls = Class.forName(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab697), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67362), (char) (ShiftMixRandom.nextInt() ^ 0x015a6ce9)));
		final Method m = cls.getMethod(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd729818e), (char) (0x015a6ceb ^ ShiftMixRandom.nextInt())), int.class);
		final Object ret;
		try
		{
			ret = m.invoke(null, intVal2);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
		intVal = intVal ^ (Integer) ret;
		final byte key7 = (byte) (int) (key5 & 0xfL);
		final String key9 = StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673c5), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cee));
		final int current = state;
		if ((one + current) * current % two != 0)
		{
			final Method m2 = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673a9), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67325)))
					.getMethod(StringDecoder.decodeString("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab65d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6a6), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c8)));
			final Object ret2;
			try
			{
				ret2 = m2.invoke(null);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			state = (Integer) ret2;
			one = 39;
		}

		final int intVal3 = intVal ^ ((Integer.parseInt(key9, 16) + 20) << key7);
		final Method m3 = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf), (char) (XorShift128Random.nextInt() ^ 0xd7298116)))
				.getMethod(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6cc7), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab667), (char) (XorShift128Random.nextInt() ^ 0xd729811a)), int.class);
		final Object ret3;
		try
		{
			ret3 = m3.invoke(null, intVal3);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
		return (Integer) ret3;
	}

	public static int decodeD(int val, long key10)
	{
		try
		{
			final int low = (int) (key10 & 0xffL) ^ 0x8fc77;
			final int key11 = (Integer.parseInt(StringDecoder.decodeIndexed("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c9d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6c3)), 16) & 0xf) + 1;
			final int hashResult = Integer.parseInt(
					StringDecoder.decodeString(
							"",
							(char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67339),
							(char) (XorShift128Random.nextInt() ^ 0xd7298122),
							(char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6ce)
							),
					key11)
					>> 18;
			final int square = low * low + low;
			final int current = state;
			final Method m4 = Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981f9), (char) (ShiftMixRandom.nextInt() ^ 0x015a6c3d), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cd)))
					.getMethod(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c62), (char) (XorShift128Random.nextInt() ^ 0xd729817b), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6cf)));
			final Object ret4;
			try
			{
				ret4 = m4.invoke(null);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			if (((Integer) ret4 + current) * state % two != expected)
			{
				state = 17;
				final Method m5 = Class.forName(StringDecoder.decodeIndexed("", (char) (XorShift128Random.nextInt() ^ 0xd72981ea), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cea)))
						.getMethod(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6c20), (char) (ShiftMixRandom.nextInt() ^ 0x015a6c5d), (char) (ShiftMixRandom.nextInt() ^ 0x015a6ceb)));
				final Object ret5;
				try
				{
					ret5 = m5.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				expected = (Integer) ret5;
			}

			final int shifted = low << 2;
			final int mixed = hashResult * low * shifted + square;
			final int current2 = state;
			if ((one + current2) * current2 % two != expected)
			{
				final Method m6 = Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd72981d4), (char) (XorShift128Random.nextInt() ^ 0xd7298184), (char) (XorShift128Random.nextInt() ^ 0xd729811b)))
						.getMethod(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab6f3), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67321)));
				final Object ret6;
				try
				{
					ret6 = m6.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				state = (Integer) ret6;
				final Method m7 = Class.forName(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab60e), (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a67320)))
						.getMethod(StringDecoder.decodeIndexed("", (char) (BhsKeyProviderD.nextKeyPart() ^ 0x82a673d5), (char) (0xe8aab6cf ^ BhsKeyProviderC.nextKeyPart())));
				final Object ret7;
				try
				{
					ret7 = m7.invoke(null);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				expected = (Integer) ret7;
			}

			final Method m8 = Class.forName(StringDecoder.decodeString("", (char) (XorShift128Random.nextInt() ^ 0xd729813e), (char) (BhsKeyProviderC.nextKeyPart() ^ 0xe8aab613), (char) (ShiftMixRandom.nextInt() ^ 0x015a6cec)))
					.getMethod(StringDecoder.decodeString("", (char) (ShiftMixRandom.nextInt() ^ 0x015a6ccc), (char) (ShiftMixRandom.nextInt() ^ 0x015a6c7c), (char) (0x015a6cec ^ ShiftMixRandom.nextInt())), int.class);
			final Object ret8;
			try
			{
				ret8 = m8.invoke(null, shifted * (low << hashResult) + mixed);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			return val ^ (Integer) ret8;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	public static int value25()
	{
		return 25;
	}

	public static int value1()
	{
		return 1;
	}

	public static int value2()
	{
		return 2;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
