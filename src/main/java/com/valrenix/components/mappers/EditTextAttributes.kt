/*
 * Turns an edit-text component's raw attribute map, style props, named style references and events
 * into view models and reactive streams. The constructor resolves three named styles (label, error
 * message and error icon) from stylesRef and builds the label, error label and error icon at once,
 * so later calls only assemble them. Text, clear-focus and validator values can be bound to state:
 * a string is split with takeKeys, and the first key is looked up in the state map. The stream
 * methods take the caller's state subject or observable and produce a value for each state
 * emission.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.haveKeys
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.base.spaceOnly
import com.valrenix.components.models.container.ContainerGravity
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * attrs and style are also passed to EditTextViewAttributes; stylesRef is read only during
 * construction and is not kept.
 */
class EditTextAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null,
    stylesRef: List<StyleRefDTO>? = null,
    private val events: EventsDTO? = null
) : EditTextViewAttributes(attrs, style) {

    /**
     * Each of these three takes the props of the first style reference whose ref equals the named
     * attribute string; when stylesRef is null or nothing matches, the style is null.
     */
    private val labelStyle : StylePropsDTO? = stylesRef
        ?.firstOrNull { it.ref == attrs["label_style_ref"] as String? }?.props
    private val errorLabelStyle : StylePropsDTO? = stylesRef
        ?.firstOrNull { it.ref == attrs["error_message_style_ref"] as String? }?.props
    private val errorIconStyle : StylePropsDTO? = stylesRef
        ?.firstOrNull { it.ref == attrs["error_icon_style_ref"] as String? }?.props

    /**
     * Built only when an error icon style resolved; its image comes from the "error_icon"
     * attribute, which may be null.
     */
    val errorIcon : StatelessImageComponentViewModelModel? = if(errorIconStyle !=null){
        // Null when the icon style has no decorator.
        val decoration = errorIconStyle.decorator?.let{toView(it,errorIconStyle)}
        val imgModel = StatelessImageComponentViewModelModel(decorator = decoration, styles = errorIconStyle)

        imgModel.resourceUrl = attrs["error_icon"] as String?
        imgModel
    }else null

    /**
     * Null unless an error message style resolved. Its text starts empty, and unlike the label it
     * keeps the style's own margin.
     */
    private val errorLabel : StatelessTextComponentViewModelModel? = errorLabelStyle?.let {style->

        val width = style.width ?: -1
        // A missing width or height falls back to -1 or -2, the same defaults the label uses.
        val height = style.height ?: -2

        // TextAlign.valueOf and TextDecorator.valueOf throw IllegalArgumentException when the
        // style names a value that is not an enum constant, so these style strings must match the
        // constant names exactly.
        StatelessTextComponentViewModelModel(
            width = width,
            height = height,
            margin = style.margin?.toMap() ?: spaceEmpty(),
            padding = style.padding?.toMap() ?: spaceEmpty(),
            textAlign = TextAlign.valueOf(style.textAlign ?: "left"),
            textStyle = TextStyle(
                color = style.color ?: "#000000",
                fontSize = style.fontSize?.toFloat() ?: 14f,
                fontWeight = style.fontWeight?.toInt() ?: 400,
                letterSpacing = style.letterSpacing?.toFloat(),
                fontFamily = style.fontFamily,
                textDecorator = TextDecorator.valueOf(style.textDecorator ?: "none"),
            ),
            decorator = style.decorator?.let{toView(it,style)},
            text = ""
        )
    }

    /**
     * Always built, even without a label style. Text defaults to "", the text is held to one line,
     * and the bottom margin is fixed at 4 whatever margin the style gives.
     */
    val label : StatelessTextComponentViewModelModel = StatelessTextComponentViewModelModel(
        width = labelStyle?.width ?: -1,
        height = labelStyle?.height ?: -2,
        margin = spaceOnly(bottom = 4),
        padding = labelStyle?.padding?.toMap() ?: spaceEmpty(),
        textAlign = TextAlign.valueOf(labelStyle?.textAlign ?: "left"),
        textStyle = TextStyle(
            color = labelStyle?.color ?: "#000000",
            fontSize = labelStyle?.fontSize?.toFloat() ?: 14f,
            fontWeight = labelStyle?.fontWeight?.toInt() ?: 400,
            letterSpacing = labelStyle?.letterSpacing?.toFloat(),
            fontFamily = labelStyle?.fontFamily,
            textDecorator = TextDecorator.valueOf(labelStyle?.textDecorator ?: "none"),
            maxLines = 1,
            singleLine = true,
        ),
        decorator = labelStyle?.decorator?.let{toView(it,labelStyle)},
        text = attrs["label"] as String? ?: ""
    )

    /**
     * Input text alignment and style come from the component's own style, with "left", "#000000",
     * 14 and 400 as the fallbacks.
     */
    val textAlign : TextAlign = TextAlign.valueOf(style?.textAlign ?:"left")
    val textStyle : TextStyle = run {
            val fontSize : Float = style?.fontSize?.let {it.toFloat()} ?: 14f
            val fontWeight : Int = style?.fontWeight?.let{it.toInt()}?:400
            TextStyle(
                color = style?.color ?: "#000000",
                fontSize = fontSize,
                fontWeight = fontWeight,
                letterSpacing = style?.letterSpacing?.toFloat(),
                fontFamily = style?.fontFamily,
                textDecorator = TextDecorator.valueOf(style?.textDecorator ?: "none"),
            )
        }
    /**
     * The hint always uses a default TextStyle; no style prop changes it.
     */
    val hintStyle : TextStyle = TextStyle()

    /**
     * Reads the "value" entry of the nested "allowed_characters" map. Returns null if the
     * attribute is absent or not a map, or if that entry is not a string.
     */
    fun getAllowedCharacters():String? {
        val allowedCharacters = (attrs["allowed_characters"] as? Map<*,*>)
        return  allowedCharacters
            ?.get("value") as? String

    }

    /**
     * Falls back to a default CornerRadius when the style or its cornerRadius is missing, so the
     * result is never null.
     */
    val cornerRadius: CornerRadius get() {
        return style?.cornerRadius?.let{toView(it)}?:CornerRadius()
    }

    /**
     * Unlike getCornerRadius, this returns null when the style has no decorator.
     */
    val decorator: BoxDecorator? get() {
        return style?.decorator?.let{toView(it,style)}
    }



    /**
     * Places the error icon and the error label side by side in a horizontal, vertically centred
     * row that does not scroll, with the icon first. Returns null when neither was resolved.
     * Example: if only an error message style resolved, the row holds just the label.
     */
    val errorComponent : StatelessContainerComponentViewModel? get() {

        val decoratedIcon = errorIcon

        val decoratedText = errorLabel

        val leading = when {
            decoratedIcon != null && decoratedText != null -> listOf<ComponentViewModel>(decoratedIcon, decoratedText)
            decoratedIcon != null -> listOf(decoratedIcon)
            decoratedText != null -> listOf(decoratedText)
            else -> null
        }

        return leading?.let{
            StatelessContainerComponentViewModel(
                width = -2,
                height = -2,
                orientation = ContainerOrientation.horizontal,
                children = it,
                gravity = ContainerGravity.center_vertical,
                scroll = false
            )
        }
    }





    /**
     * For each state map the subject emits, gives whether the state value under the first key of
     * the clearFocus event's "key" equals that event's "value" entry, compared with ==. Returns
     * null when there is no clearFocus event or its key yields no keys.
     */
    fun streamClearFocus(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        return events?.clearFocus?.let{events->
            val keyFocus = events["key"] as String?
            val keys = keyFocus?.takeKeys() ?: emptyList()
            val expectedValue = events["value"]

            if (keys.isNotEmpty()) {
                // Equal results in a row are emitted again each time; nothing filters repeats.
                stateSubject.map { state ->
                    state.getStateValue(keys.first()) == expectedValue
                }
            } else {
                null
            }
        }
    }
    /**
     * Returns null without a "validators" attribute. When present, the value must be a non-null
     * list whose elements are maps, or the casts fail.
     */
    fun getStreamValidator(model: Observable<Map<String, Any?>>): Observable<List<TextValidator>>? {
        if (attrs.containsKey("validators")) {
            return getTextValidators(attrs["validators"] as List<Map<String, Any?>>, model)
        }
        return null
    }



    private fun getTextValidators(
        list: List<Map<String, Any?>>,
        observable: Observable<Map<String, Any?>>
    ): Observable<List<TextValidator>> {
        // Rebuilds the whole validator list on every state emission, so validators bound to state
        // follow its changes. Example: an empty validator map {} gives type "", errorMessage "",
        // function "", mask "" and the default non-blank regex.
        return observable.map { state ->
            list.map { validator ->

                val mappedObservableFunction: Any? =
                    if ((validator["function"] as String?)?.haveKeys() == true) {
                        (validator["function"] as String?)?.takeKeys()
                    } else {
                        validator["function"] as String?
                    }

                val mappedObservableErrorMessage: Any? =
                    if ((validator["error_message"] as String?)?.haveKeys() == true) {
                        (validator["error_message"] as String?)?.takeKeys()
                    } else {
                        validator["error_message"] as String?
                    }

                val mappedObservableRegex: Any? =
                    if ((validator["regex"] as String?)?.haveKeys() == true) {
                        (validator["regex"] as String?)?.takeKeys()
                    } else {
                        validator["regex"] as String?
                    }

                val mappedObservableMask: Any? =
                    if ((validator["mask"] as String?)?.haveKeys() == true) {
                        (validator["mask"] as String?)?.takeKeys()
                    } else {
                        validator["mask"] as String?
                    }

                val mappedObservableType: Any? =
                    if ((validator["type"] as String?)?.haveKeys() == true) {
                        (validator["type"] as String?)?.takeKeys()
                    } else {
                        validator["type"] as String?
                    }


                // Each of the five fields resolves the same way. If the raw string haveKeys, the
                // state value under the first key from takeKeys is used, or "" when the state
                // holds null. If takeKeys gives an empty list, or the string has no keys, the raw
                // string is used. A bound state value that is not a String makes the cast throw.
                val type = when(mappedObservableType){
                    is List<*> -> if(mappedObservableType.isNotEmpty()) {
                        state.getStateValue(mappedObservableType.first()  as String) as String? ?: ""
                    }else{
                        validator["type"] as String? ?: ""
                    }
                    else -> validator["type"] as String? ?: ""
                }

                val errorMessage = when(mappedObservableErrorMessage){
                    is List<*> -> if(mappedObservableErrorMessage.isNotEmpty()) {
                        state.getStateValue(mappedObservableErrorMessage.first() as String) as String? ?: ""
                    }else{
                         validator["error_message"] as String? ?: ""
                    }
                    else -> validator["error_message"] as String? ?: ""
                }

                val regex = when(mappedObservableRegex){
                    is List<*> -> if(mappedObservableRegex.isNotEmpty()) {
                        state.getStateValue(mappedObservableRegex.first()  as String) as String? ?: ""
                    }else{
                        // Only the regex has a non-empty default. Without a "regex" entry it uses
                        // ^(?!\s*$).+, which rejects empty or whitespace-only text. A regex bound
                        // to state that holds null there becomes "" instead.
                        validator["regex"] as String? ?: "^(?!\\s*\$).+"
                    }
                    else -> validator["regex"] as String? ?: "^(?!\\s*\$).+"
                }

                val function = when(mappedObservableFunction){
                    is List<*> -> if(mappedObservableFunction.isNotEmpty()) {
                        state.getStateValue(mappedObservableFunction.first() as String) as String? ?: ""
                    }else{
                         validator["function"] as String? ?: ""
                    }
                    else -> validator["function"] as String? ?: ""
                }


                val mask = when(mappedObservableMask){
                    is List<*> -> if(mappedObservableMask.isNotEmpty()) {
                        state.getStateValue(mappedObservableMask.first() as String) as String? ?: ""
                    }else{
                         validator["mask"] as String? ?: ""
                    }
                    else -> validator["mask"] as String? ?: ""
                }



                // Crear el objeto TextValidator
                TextValidator(
                    type = type,
                    errorMessage = errorMessage,
                    regex = regex,
                    function = function,
                    mask = mask
                )
            }
        }
    }


    /**
     * Reads the subject's current value once instead of subscribing. Returns the state value under
     * the first key of the "text" attribute, or null when the attribute is absent or yields no
     * keys.
     */
    fun streamText(stateSubject: BehaviorSubject<Map<String, *>>): String? {
        // Obtener el valor de text
        if (attrs.containsKey("text")) {
            // "text" must hold a String; a null or any other type throws here.
            val keysForStateValue = (attrs["text"] as String).takeKeys()
            // Si hay claves identificadas
            if (keysForStateValue.isNotEmpty()) {
                // The state value must be a String or null, otherwise the cast throws.
                return stateSubject.value.getStateValue(keysForStateValue.first()) as String?
            }
        }
        return null
    }

}
