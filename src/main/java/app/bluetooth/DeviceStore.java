package app.bluetooth;

import java.util.List;

/**
 * The files of one directory, by name.
 */
public interface DeviceStore {
    /** The names of all files in the directory. */
    List<String> getAll();

    /** Whether the named file has reached its size limit and should not grow further. */
    boolean isFull(String fileName);

    void delete(String fileName);

    void createFile(String name);
}
