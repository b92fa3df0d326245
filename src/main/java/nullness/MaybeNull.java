/* Marker annotation: the annotated element may be null (plain annotation). */
package nullness;

public @interface MaybeNull {
}
