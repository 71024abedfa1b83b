/*
 * Saves, reads and deletes files by name; getFile, getCacheFile, getText and getDirectory return
 * Single, while delete, clear, saveFile and readBytes return plain values or nothing.
 */
package app.device4;

import java.io.File;

import io.reactivex.rxjava3.core.Single;

// ストレージ・ファイル処理
public interface FileStore {
    void delete(String fileName);
    void clear();
    boolean saveFile(File srcFile, String fileName);
    Single<File> getFile(String fileName);
    byte[] readBytes(String fileName);
    Single<File> getCacheFile();
    Single<String> getText();
    Single<File> getDirectory();
}
