/*
 * Declares an empty holder class with no members or behaviour.
 */
package com.valrenix.components.dtos;

public final class ViewDTOKt {}
