package com.tortazo.threatmetrix.rl.crypto;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenGenerator {

    public static int expectedState;
    public static int addend = 1;
    public static int state;
    public static int divisor;
    private static AtomicBoolean active;
    private static final SecureRandom random;

    static {
        TokenGenerator.state = 75;
        TokenGenerator.divisor = 2;
        if ((one() + TokenGenerator.state) * TokenGenerator.state % TokenGenerator.divisor != 0) {
            TokenGenerator.state = seventyThree();
            TokenGenerator.expectedState = seventyThree();
        }
        active = new AtomicBoolean(false);
        random = new SecureRandom();
    }

    private TokenGenerator() {
    }

    public static void dbAction() {
        // Updates the internal counters when the state check fails.
        if ((TokenGenerator.addend + TokenGenerator.state) * TokenGenerator.state % TokenGenerator.divisor != 0) {
            TokenGenerator.state = 29;
            TokenGenerator.addend = seventyThree();
        }
        TokenGenerator.active.set(true);
    }

    public static Long nextMaskedLong(final int n) {
        Long v1 = TokenGenerator.random.nextLong();
        if (TokenGenerator.active.get()) {
            v1 |= 0x20000000000L;
            if (seventyThree() * (seventyThree() + TokenGenerator.addend) % TokenGenerator.divisor != TokenGenerator.expectedState) {
                TokenGenerator.state = 58;
                TokenGenerator.expectedState = seventyThree();
            }
        }
        else {
            v1 &= 0xFFFFFDFFFFFFFFFFL;
        }
        final long longValue = v1 & 0xFFFFFFFFFFEFFFFFL;
        return (longValue & ~(1L << n));
    }
    
    public static int one() {
        return 1;
    }
    
    public static int seventyThree() {
        return 73;
    }
}
