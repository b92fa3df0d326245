/*
 * Loads a customer's enrollment methods from the enrollment API and stores the raw DTO list in a
 * repository. It then maps each DTO to a model and emits the list, or the error, as an
 * ObjectNotifier. Values pass through a BehaviorSubject, and its first value becomes the returned
 * Single.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.repositories.RepositoryDataProducer
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.enrollment.models.EnrollmentMethodModel
import com.valrenix.payments.features.enrollment.models.mapModel
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class GetEnrollmentMethodsUseCaseImpl(
    private val enrollmentApi: EnrollmentApi,
    private val enrollmentMethodsRepository: RepositoryDataProducer<List<EnrollmentMethodDTO>>
) : BaseUseCase(), GetEnrollmentMethodsUseCase {

    override operator fun invoke(customerSession: String): Single<ObjectNotifier<List<EnrollmentMethodModel>>> {

        val behaviorSubject = BehaviorSubject.create<ObjectNotifier<List<EnrollmentMethodModel>>>()

        disposables.add(
            enrollmentApi.getEnrollmentMethods(customerSession)
                .doOnSuccess {
                    // doOnSuccess runs before the success callback, so the repository holds the
                    // raw DTOs before the mapped list is emitted. Failed calls store nothing.
                    enrollmentMethodsRepository.set(it.enrollmentMethodsDTO)
                }
                .subscribe({ response ->
                    val methodsModel = response.enrollmentMethodsDTO.map {
                        it.mapModel()
                    }
                    behaviorSubject.onNext(
                        ObjectNotifier(
                            data = methodsModel
                        )
                    )
                }, {
                    // A failure is wrapped as a notifier, so the Single still succeeds and callers
                    // must check its error field.
                    behaviorSubject.onNext(ObjectNotifier(error = it))
                })
        )

        return behaviorSubject.firstOrError()
    }
}
