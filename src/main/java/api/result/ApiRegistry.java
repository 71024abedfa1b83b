/*
 * Abstract base whose subclasses act on integer codes through dispatch; a static weak-keyed
 * instance map is guarded by sLock.
 */
package api.result;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public abstract class ApiRegistry {
    @GuardedBy("sLock")
    private static final Map<Object, ApiRegistry> instances = new WeakHashMap<>();
    private static final Object sLock = new Object();

    public abstract void dispatch(int code);
}
