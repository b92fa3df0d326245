/*
 * Shared name: kotlin.random.AbstractPlatformRandom under a shrunk name (e = getImpl, d = nextLong(until)).
 */
package ye;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public abstract class a_2 extends AbstractPlatformRandom {
    public abstract Random e();

    public abstract long d(long until);

    @Override
    public Random getImpl() {
        return e();
    }

    @Override
    public long nextLong(long until) {
        return d(until);
    }
}
