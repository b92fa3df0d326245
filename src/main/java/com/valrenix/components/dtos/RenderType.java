/*
 * Lists the component kinds a server-driven layout can ask for. Gson maps each JSON string onto a
 * constant through @SerializedName, so only the quoted wire names matter when parsing. The Java
 * names are free to differ from them, as with EDITTEXT for edit_text. A string that matches no
 * constant is turned into null by Gson rather than an error, so callers must handle a missing
 * type. Code that relies on ordinal() depends on this declaration order.
 */
package com.valrenix.components.dtos;

import com.google.gson.annotations.SerializedName;

public enum RenderType {
    @SerializedName("text")
    TEXT,

    @SerializedName("container")
    CONTAINER,

    @SerializedName("container_vertical")
    CONTAINER_VERTICAL,

    @SerializedName("container_horizontal")
    CONTAINER_HORIZONTAL,

    /**
     * The wire name has an underscore that the constant name lacks; renaming the constant does not
     * change parsing.
     */
    @SerializedName("edit_text")
    EDITTEXT,

    @SerializedName("radio_group")
    RADIOGROUP,

    /**
     * image and image_res are separate wire names, mapping to IMAGEVIEW and IMAGE_RES
     * respectively.
     */
    @SerializedName("image")
    IMAGEVIEW,

    @SerializedName("span_text")
    SPANTEXT,

    @SerializedName("payment_method_item")
    PAYMENT_METHOD,

    @SerializedName("button")
    BUTTON,

    @SerializedName("web_view")
    WEBVIEW,

    @SerializedName("card_number_edit_text")
    CARD_NUMBER_EDITTEXT,

    @SerializedName("image_res")
    IMAGE_RES,

    @SerializedName("grid_view")
    GRIDVIEW,

    @SerializedName("checkbox")
    CHECKBOX,

    @SerializedName("dropdown")
    DROPDOWN,

    @SerializedName("waiting")
    WAITING,

    @SerializedName("phone_input")
    PHONE_INPUT,

    @SerializedName("separator")
    SEPARATOR,

    @SerializedName("card_expiration_date_edit_text")
    CARD_EXPIRATION_DATE_EDIT_TEXT,

    @SerializedName("card_security_code_edit_text")
    CARD_SECURITY_CODE_EDIT_TEXT,

    @SerializedName("card_payment_method_item")
    CARD_PAYMENT_METHOD_ITEM,

    @SerializedName("installments_dropdown")
    INSTALLMENTS_DROPDOWN,

    @SerializedName("card_preview")
    CARD_PREVIEW,

    @SerializedName("switch")
    SWITCH,

    @SerializedName("tooltip")
    TOOLTIP,

    @SerializedName("page_controller")
    PAGE_CONTROLLER,

    @SerializedName("navigation_buttons")
    NAVIGATION_BUTTONS
}
