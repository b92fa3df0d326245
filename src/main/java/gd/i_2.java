/*
 * Shared name: dagger.internal.InstanceFactory under its shrunk name (a = InstanceFactory.create,
 * get_2 = get).
 */
package gd;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class i_2<T> implements e_2<T> {
    private final Factory<T> factory;

    private i_2(Factory<T> factory) {
        this.factory = factory;
    }

    public static <T> i_2<T> a(T instance) {
        return new i_2<>(InstanceFactory.create(instance));
    }

    @Override
    public T get_2() {
        return factory.get();
    }
}
