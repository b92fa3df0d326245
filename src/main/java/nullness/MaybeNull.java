/*
 * Shared name: org.jetbrains.annotations.Nullable (nullable marker).
 */
package nullness;

public @interface MaybeNull {
}
