/*
 * Describes one paged-flow step as read by Gson. Three fields take snake_case keys, while the two
 * nullable actions use their own field names.
 */
package com.valrenix.components.models.pagecontroller

import com.google.gson.annotations.SerializedName
import com.valrenix.components.models.base.ActionModel

data class PageControllerStep(
    @SerializedName("name")
    val name: String,
    @SerializedName("focusable_component_id")
    val focusableComponentId: String,
    @SerializedName("component_page_index")
    val componentPageIndex: Int,
    val nextAction: ActionModel?,
    val previousAction: ActionModel?
)
