/*
 * Function interface that combines FunctionBase with e_2 and carries FunctionMarker.
 */
package util.functions

import runtime.FunctionBase
import runtime.FunctionMarker

@FunctionMarker
interface AnnotatedFunction<out R> : FunctionBase<R>, kotlin.jvm.internal.FunctionBase<R>
