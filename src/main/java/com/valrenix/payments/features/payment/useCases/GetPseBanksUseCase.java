package com.valrenix.payments.features.payment.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.features.payment.models.PseBankModel;

import markers.DataClassAnnotation;

import io.reactivex.Observable;

import java.util.List;

import nullness.NeverNull;

/**
 * A simple Use Case.
 *
 */
@DataClassAnnotation
public interface GetPseBanksUseCase {

    /**
     * Gets pse banks.
     *
     */
    @NeverNull
    Observable<ObjectNotifier<List<PseBankModel>>> invoke(@NeverNull String countryCode);

}
