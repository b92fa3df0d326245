/*
 * Shared name: a Compose layout scope interface under a shrunk name (no members are called here;
 * Compose is not in the build).
 */
package androidx.compose.foundation.layout;

public interface m_2 {
}
