/*
 * Looks up card information for the given iin string, emitting once an ObjectNotifier that wraps
 * an IINInformationModel.
 */
package com.valrenix.payments.core.useCases;

import com.valrenix.payments.base.usesCases.ObjectNotifier;
import com.valrenix.payments.network.services.cardIIn.models.IINInformationModel;

import io.reactivex.Single;

public interface GetCardInformationUseCase {
  Single<ObjectNotifier<IINInformationModel>> invoke(String iin);
}
