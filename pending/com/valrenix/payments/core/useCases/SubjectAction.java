/*
 * Rx Action whose run passes its stored BehaviorSubject to a static helper of either the
 * event-sending or the payment-creation use case.
 */
package com.valrenix.payments.core.useCases;

import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCaseImpl;

import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

// Shared action; lambdaId selects which completion handler receives the subject.
public final class SubjectAction implements Action {
  public final int lambdaId;

  public final BehaviorSubject subject;

  public SubjectAction(BehaviorSubject subject, int id) {
    lambdaId = id;
    this.subject = subject;
  }

  @Override
  public final void run() {
    // Id 0 falls out of the empty case to SendEventsUseCaseImpl.emitTrue; every other id, such as
    // 1, goes to CreatePaymentUseCaseImpl.completeSubject.
    switch (lambdaId) {
      default:
        CreatePaymentUseCaseImpl.completeSubject(subject);
        return;
      case 0:
    }
    SendEventsUseCaseImpl.emitTrue(subject);
  }
}
