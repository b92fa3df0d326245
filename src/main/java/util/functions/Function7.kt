package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts seven arguments of types [P1], [P2], [P3], [P4], [P5], [P6]
 * and [P7] and returns a result of type [R].
 */
interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : FunctionBase<R>
