/*
 * One quick reply option: its id (a) and the text shown on its button (b).
 */
package kl;

import java.util.Objects;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String id, String text) {
        this.a = id;
        this.b = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(a, ((a_2) other).a) && Objects.equals(b, ((a_2) other).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
