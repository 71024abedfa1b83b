/*
 * Callback interface pairing a no-argument fire action with Terminable's contract.
 */
package callback;

import scanner.Terminable;

public interface Listener extends Terminable {
    /**
     * Takes no argument and returns nothing, so implementations carry any needed state.
     */
    void fire();
}
