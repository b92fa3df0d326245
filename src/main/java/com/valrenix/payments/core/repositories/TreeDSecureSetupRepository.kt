/*
 * Holds the 3-D Secure setup of the current payment.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.payments.base.repositories.BaseRepository
import com.valrenix.payments.core.repositories.models.ThreeDSecureSetupModel

class TreeDSecureSetupRepository : BaseRepository<ThreeDSecureSetupModel>() {
    override fun clear() {
        set(ThreeDSecureSetupModel(null, null, null, null))
    }
}
