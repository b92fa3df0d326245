/*
 * Sends an events body, emitting a single Boolean result.
 */
package com.valrenix.payments.core.useCases;

import com.valrenix.payments.network.services.core.models.EventsBodyDTO;

import io.reactivex.Single;

public interface SendEventsUseCase {
  Single<Boolean> invoke(EventsBodyDTO eventsBody);
}
