/*
 * Holds the settings of an image component that keeps no state of its own. Weight, width and image
 * source come from the mapped attributes first and from the constructor values second.
 */
package com.valrenix.components.models.imageView

import androidx.annotation.DrawableRes
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.mappers.ImageViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.payments.R
import io.reactivex.subjects.BehaviorSubject

data class StatelessImageComponentViewModelModel(
    override val decorator: BoxDecorator? = null,
    val screenState: BehaviorSubject<Map<String, *>> = BehaviorSubject.create(),
    @DrawableRes val placeholder: Int = R.drawable.ic_info_error,
    val viewInformation: ViewDTO? = null,
    val attrs: ImageViewAttributes? = null,
    val styles: StylePropsDTO? = null,
    val url: String? = null,
    val resourceId: String? = null,
) : ComponentViewModel(viewInformation, attrs, styles) {

    /**
     * Weight falls back to 0 when the attributes are null or give no weight.
     */
    override var weight: Float = attrs?.weight ?: 0f

    // Falls back to -2 (wrap content) when neither the attributes nor the view give a width
    override var width: Int = attrs?.width ?: viewInformation?.width ?: -2
    /**
     * The attribute URL wins over the url argument. For example, a resourceUrl of "a" with a url
     * of "b" gives "a", and null attrs gives "b".
     */
    var resourceUrl = attrs?.resourceUrl ?: url
}
