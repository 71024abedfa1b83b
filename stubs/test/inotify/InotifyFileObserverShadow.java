/*
 * TEST STAND-IN, not app code (compiled with the tests only): Linux inotify as Android's
 * FileObserver reports it. Robolectric's own FileObserver shadow maps only CREATE, MODIFY and
 * DELETE from java.nio's WatchService, so observers that wait for CLOSE_WRITE (a file completely
 * written, as the app's file watcher does) never hear of a file. This shadow watches the directory
 * with a WatchService and reports a file as CLOSE_WRITE once it has been written and left alone for
 * a moment (one event per write), and DELETE when it is removed, to observers whose mask asks for it.
 * The WatchService can't tell a file moved out from a deleted one: a move out is reported as DELETE.
 * Use it with @Config(shadows = [InotifyFileObserverShadow::class]).
 */
package inotify;

import android.os.FileObserver;
import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(FileObserver.class)
public class InotifyFileObserverShadow {
    private static final long QUIET_MS = 300;

    @RealObject
    private FileObserver realObserver;
    private File directory;
    private int mask;
    private volatile WatchService watchService;
    private Thread thread;
    private final Map<String, Long> written = new ConcurrentHashMap<>();

    @Implementation
    protected void __constructor__(String path, int mask) {
        this.directory = new File(path);
        this.mask = mask;
    }

    @Implementation
    protected void __constructor__(File file, int mask) {
        this.directory = file;
        this.mask = mask;
    }

    @Implementation
    protected void startWatching() {
        if (watchService != null) return;
        try {
            WatchService service = FileSystems.getDefault().newWatchService();
            directory.toPath().register(service, StandardWatchEventKinds.ENTRY_CREATE,
                    StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);
            watchService = service;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        thread = new Thread(this::watch, "inotify-stand-in " + directory.getName());
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected void stopWatching() {
        WatchService service = watchService;
        watchService = null;
        if (service != null) {
            try {
                service.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void watch() {
        while (watchService != null) {
            try {
                WatchKey key = watchService.poll(50, TimeUnit.MILLISECONDS);
                if (key != null) {
                    for (WatchEvent<?> event : key.pollEvents()) {
                        if (!(event.context() instanceof Path)) continue;
                        String name = event.context().toString();
                        if (event.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
                            written.remove(name);
                            dispatch(FileObserver.DELETE, name);
                        } else {
                            written.put(name, System.currentTimeMillis());
                        }
                    }
                    key.reset();
                }
                long now = System.currentTimeMillis();
                for (Map.Entry<String, Long> entry : written.entrySet()) {
                    if (now - entry.getValue() >= QUIET_MS && written.remove(entry.getKey(), entry.getValue())) {
                        dispatch(FileObserver.CLOSE_WRITE, entry.getKey());
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    private void dispatch(int event, String name) {
        if ((mask & event) != 0 && watchService != null) {
            realObserver.onEvent(event, name);
        }
    }
}
