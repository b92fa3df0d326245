/*
 * Holds the legal links of the SDK settings.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.payments.base.repositories.BaseRepository

class LinkUrlsRepository : BaseRepository<LinkResourcesBO>() {
    override fun clear() {
        set(null)
    }
}
