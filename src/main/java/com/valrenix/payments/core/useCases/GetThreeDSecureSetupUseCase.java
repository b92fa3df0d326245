/*
 * Runs 3-D Secure setup for a checkout session and card information, emitting ObjectNotifier-wrapped
 * Boolean results as an Observable, which may emit more than once.
 */
package com.valrenix.payments.core.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO;

import io.reactivex.Observable;

public interface GetThreeDSecureSetupUseCase {
  Observable<ObjectNotifier<Boolean>> invoke(String checkoutSession, CardInformationThreeDSecureDTO cardInformation);
}
