/*
 * Combines Contract, Capability and ProactiveMessageAnalyticsEventSerializer into one interface
 * that adds no members.
 */
package composite;

import contracts.Capability;
import contracts.Contract;

public interface ExtendedSource extends Contract, Capability, ProactiveMessageAnalyticsEventSerializer {
}
