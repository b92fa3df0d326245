/*
 * Source of a value of type T, exposed both as an RxJava Observable stream and as a nullable
 * current snapshot.
 */
package com.valrenix.payments.base.repositories;

import metadata.DataClassAnnotation;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public interface RepositoryDataConsumer<T> {
    @NotNull
    Observable<T> getStream();

    @Nullable
    T getValue();
}
