/*
 * Joins Contract and Capability into a single interface type with no members of its own.
 */
package composite;

import contracts.Capability;
import contracts.Contract;

public interface BaseSource extends Contract, Capability {
}
