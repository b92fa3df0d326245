/*
 * Contract for a view state: a nullable error model plus a loading flag.
 */
package com.valrenix.payments.base.viewModels;

import metadata.DataClassAnnotation;

import app.annotations7.Nullable2;

@DataClassAnnotation
public interface ViewState {
    @Nullable2
    ErrorModelView getErrorModel();

    boolean isLoading();
}
