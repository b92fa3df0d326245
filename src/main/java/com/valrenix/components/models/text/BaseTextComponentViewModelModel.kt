/*
 * Abstract base for text component models: alignment defaults to left, style to a default
 * TextStyle, and subclasses can override both.
 */
package com.valrenix.components.models.text

import com.valrenix.components.models.base.ComponentViewModel

abstract class BaseTextComponentViewModelModel(
        open val textAlign: TextAlign = TextAlign.left,
        open val style: TextStyle = TextStyle(),
) : ComponentViewModel()
