/*
 * Another memberless marker interface whose only content is the z3_2 annotation.
 */
package app.compose.layout

import androidx.compose.runtime.z3_2

@z3_2
interface ComposeMarker
