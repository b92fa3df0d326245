/*
 * Singleton ActionForm variant that carries no data. It passes null to the superclass constructor
 * and exposes only INSTANCE.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class InfoAction extends ActionForm {

    @NotNull
    public static final InfoAction INSTANCE = new InfoAction();

    private InfoAction() {
        super();
    }
}
