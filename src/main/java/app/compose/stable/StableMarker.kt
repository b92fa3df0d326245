/*
 * Empty marker interface with no members, annotated only with z3_2.
 */
package app.compose.stable

import androidx.compose.runtime.z3_2

@z3_2
interface StableMarker
