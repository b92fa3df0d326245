/*
 * Contract for a view state: a nullable error model plus a loading flag.
 */
package com.valrenix.payments.base.viewModels

import metadata.DataClassAnnotation

@DataClassAnnotation
interface ViewState {
    val errorModel: ErrorModelView?

    val isLoading: Boolean
}
