package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts six arguments of types [P1], [P2], [P3], [P4], [P5] and [P6]
 * and returns a result of type [R].
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : FunctionBase<R>
