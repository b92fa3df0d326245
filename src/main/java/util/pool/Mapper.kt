/*
 * Generic marker interface over types T and R that declares no members.
 */
package util.pool

interface Mapper<T, R>
