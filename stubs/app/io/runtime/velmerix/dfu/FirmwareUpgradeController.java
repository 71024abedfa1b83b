/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for FirmwareUpgradeController: the handle of a running upgrade.
 */
package io.runtime.velmerix.dfu;

public interface FirmwareUpgradeController {
    void cancel();
}
