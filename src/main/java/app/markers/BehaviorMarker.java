/*
 * Documented marker for types and methods, kept in class files but not visible at runtime; it
 * annotates itself, which its TYPE target allows.
 */
package app.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value = {ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@BehaviorMarker
public @interface BehaviorMarker {}
