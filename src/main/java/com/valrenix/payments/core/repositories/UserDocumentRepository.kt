/*
 * Holds the list of UserDocumentModel entries, which clear() resets to an empty list.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.payments.base.repositories.BaseRepository
import com.valrenix.payments.data.model.UserDocumentModel

class UserDocumentRepository: BaseRepository<List<UserDocumentModel>>() {

    override fun clear() {
        set(listOf())
    }

}
