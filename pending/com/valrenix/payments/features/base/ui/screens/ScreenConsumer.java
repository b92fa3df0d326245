/*
 * Rx Consumer that passes each accepted value, with a Kotlin callback, to a static helper chosen
 * by id, covering card-screen lookups, enrollment use cases and enrollment view models. One class
 * serves twenty-nine ids plus a default, so each subscription site must build it with the id that
 * matches its intended helper; a wrong id sends the value to a different helper with the same
 * parameters.
 */
package com.valrenix.payments.features.base.ui.screens;

import com.valrenix.payments.features.base.viewModels.CardScreenViewModel;
import com.valrenix.payments.features.enrollment.ui.EnrollmentActivity;
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCaseImpl;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentAckUseCase;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCaseImpl;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentResendOtpUseCase;
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase;
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentMethodListViewModel;
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentStatusViewModel;
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; lambdaId selects which handler forwards the value to the callback.
public final class ScreenConsumer implements Consumer {
  public final int lambdaId;

  public final Function1 callback;

  public ScreenConsumer(int id, Function1 callback) {
    lambdaId = id;
    this.callback = callback;
  }

  @Override
  public final void accept(Object value) {
    // Ids are grouped by target: 0 and 1 CardStepScreen, 2 to 6 CardScreenViewModel, 7
    // EnrollmentActivity, 8 to 17 enrollment use cases, 18 to 21 list and status view models, 22
    // to 28 EnrollmentViewModel.
    switch (lambdaId) {
      default:
        // Any id not listed, such as 29 or a negative one, ends here in
        // EnrollmentViewModel.forwardGetNextStepSuccess.
        EnrollmentViewModel.forwardGetNextStepSuccess(callback, value);
        return;
      case 28:
        EnrollmentViewModel.forwardGetNextStepResult(callback, value);
        return;
      case 27:
        EnrollmentViewModel.forwardCompleteCardFormResult(callback, value);
        return;
      case 26:
        EnrollmentViewModel.forwardCompleteCardFormError(callback, value);
        return;
      case 25:
        EnrollmentViewModel.forwardCompleteCardFormFinally(callback, value);
        return;
      case 24:
        EnrollmentViewModel.forwardExpireEnrollmentDone(callback, value);
        return;
      case 23:
        EnrollmentViewModel.forwardExpireEnrollmentError(callback, value);
        return;
      case 22:
        EnrollmentViewModel.forwardExpireEnrollmentResult(callback, value);
        return;
      case 21:
        EnrollmentStatusViewModel.acceptState(callback, value);
        return;
      case 20:
        EnrollmentMethodListViewModel.acceptResult(callback, value);
        return;
      case 19:
        EnrollmentMethodListViewModel.acceptOnError(callback, value);
        return;
      case 18:
        EnrollmentMethodListViewModel.acceptOnSubscribe(callback, value);
        return;
      case 17:
        // Ids 16 and 17 form a value and error pair on EnrollmentStateUseCase, as do 13 and 14 on
        // the expire use case, 11 and 12 on the card use case, and 8 and 9 on the cancel use case.
        EnrollmentStateUseCase.consumeError(callback, value);
        return;
      case 16:
        EnrollmentStateUseCase.consumeValue(callback, value);
        return;
      case 15:
        EnrollmentResendOtpUseCase.consumeValue(callback, value);
        return;
      case 14:
        EnrollmentExpireUseCaseImpl.consumeError(callback, value);
        return;
      case 13:
        EnrollmentExpireUseCaseImpl.consumeValue(callback, value);
        return;
      case 12:
        EnrollmentCardUseCase.acceptError(callback, value);
        return;
      case 11:
        EnrollmentCardUseCase.acceptResult(callback, value);
        return;
      case 10:
        EnrollmentAckUseCase.acceptResult(callback, value);
        return;
      case 9:
        CancelEnrollmentUseCaseImpl.acceptError(callback, value);
        return;
      case 8:
        CancelEnrollmentUseCaseImpl.acceptResult(callback, value);
        return;
      case 7:
        EnrollmentActivity.invokeOtpObserver(callback, value);
        return;
      case 6:
        // Ids 4 to 6 map to installment dispatchers numbered 7 to 9, and ids 2 and 3 map to
        // card-info dispatchers 0 and 1, so the id and the helper's suffix differ.
        CardScreenViewModel.dispatchInstallmentsSuccess9(callback, value);
        return;
      case 5:
        CardScreenViewModel.dispatchInstallmentsSuccess8(callback, value);
        return;
      case 4:
        CardScreenViewModel.dispatchInstallmentsSuccess7(callback, value);
        return;
      case 3:
        CardScreenViewModel.dispatchCardInfoSuccess1(callback, value);
        return;
      case 2:
        CardScreenViewModel.dispatchCardInfoSuccess0(callback, value);
        return;
      case 1:
        CardStepScreen.invokeInstallmentCallback(callback, value);
        return;
      case 0:
    }
    // Id 0 exits the switch through its empty case and only then reaches this card-info callback.
    CardStepScreen.invokeCardInfoCallback(callback, value);
  }
}
