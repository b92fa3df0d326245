/*
 * Declares exactly two trigger constants, ON_VIEWED and ON_CLOSED, carrying no data.
 */
package com.valrenix.components.mappers;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public enum EventTrigger {
    ON_VIEWED, ON_CLOSED
}
