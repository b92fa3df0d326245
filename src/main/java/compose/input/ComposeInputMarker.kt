/*
 * Interface annotated with n_2 that extends t_2 and adds no members.
 */
package compose.input

import androidx.compose.foundation.n_2
import androidx.compose.ui.input.pointer.t_2

@n_2
interface ComposeInputMarker :
    t_2
