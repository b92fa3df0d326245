/*
 * Holds a screen's optional header, body and bottom components, plus optional actions and a shared
 * state subject, both defaulting to null.
 */
package com.valrenix.components.models

import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ComponentViewModel
import io.reactivex.subjects.BehaviorSubject

class ScreenModelView(
    val header: ComponentViewModel?,
    val body: ComponentViewModel?,
    val bottom: ComponentViewModel?,
    val actions: List<ActionModel>? = null,
    val state: BehaviorSubject<Map<String, *>>? = null
)
