/*
 * Shared name: dagger.internal.InstanceFactory under another name (of = InstanceFactory.create).
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class InstanceProvider<T> implements BindingFactory<T> {
    private final Factory<T> factory;

    private InstanceProvider(Factory<T> factory) {
        this.factory = factory;
    }

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return factory.get();
    }
}
