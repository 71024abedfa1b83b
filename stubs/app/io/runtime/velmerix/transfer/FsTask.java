/*
 * A small replacement of the mcumgr library's API that the app calls (io.runtime.mcumgr, here under
 * the package the app names). It is not the library: it holds only what the callers use.
 * Stands for TransferController: the handle of a running file transfer.
 */
package io.runtime.velmerix.transfer;

public interface FsTask {
    void cancel();
}
