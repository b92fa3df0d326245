/*
 * TypeParameterMarker is an annotation for type uses and type parameters that carries no elements.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import vh.v_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2
public @interface TypeParameterMarker {
}
