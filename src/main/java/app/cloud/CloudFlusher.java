/*
 * A terminable component whose single call flushes whatever cloud work is pending.
 */
package app.cloud;

import scanner.Terminable;

public interface CloudFlusher extends Terminable {
    void flushPending();
}
