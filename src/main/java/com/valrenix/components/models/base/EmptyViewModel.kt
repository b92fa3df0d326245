/*
 * A component model with zero size, zero margin and padding, and no key; it keeps only optional
 * decoration and corner radius.
 */
package com.valrenix.components.models.base

data class EmptyViewModel(
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius()
) : ComponentViewModel() {
    override var height: Int = 0
    override var width: Int = 0
    override var margin: SpaceModelView = spaceEmpty()
    override var padding: SpaceModelView = spaceEmpty()
    override val key: String? = null
}
