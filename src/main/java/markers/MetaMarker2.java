/* Marker annotation that the payments code puts on its types (plain annotation; carries no values). */
package markers;

public @interface MetaMarker2 {
}
