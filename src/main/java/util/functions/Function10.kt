package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts 10 arguments of types [P1], [P2], [P3], [P4], [P5], [P6], [P7],
 * [P8], [P9] and [P10] and returns a result of type [R].
 */
interface Function10<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R> :
	FunctionBase<R>
