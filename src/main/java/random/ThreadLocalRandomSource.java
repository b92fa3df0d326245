/*
 * Draws random numbers from the calling thread's ThreadLocalRandom, and also hands that generator
 * out as a plain Random.
 */
package random;

import be.e_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends ye.a_2 {
    @Override // ye.a_2
    public final long d(long until) {
        // The upper bound is exclusive and must be positive, so until 10 yields 0 to 9.
        return ThreadLocalRandom.current().nextLong(0L, until);
    }

    @Override // ye.a_2
    public final Random e() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        e_2.l(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
