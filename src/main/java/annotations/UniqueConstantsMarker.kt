/*
 * Source-only constant-definition annotation with the UniqueConstants lint check suppressed.
 */
package annotations

import android.annotation.SuppressLint
import lint.ConstantDef

  @Retention(AnnotationRetention.SOURCE)
  @SuppressLint("UniqueConstants")
  @ConstantDef
  annotation class UniqueConstantsMarker
