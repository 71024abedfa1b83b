package app.device4;

import java.io.File;

import rf.v_2;

// ストレージ・ファイル処理
public interface FileStore {
    /**
     * saveFile reports success as a boolean; readBytes returns the raw bytes directly.
     */
    void removeFile(String fileName);
    void clearFiles();
    boolean saveFile(File srcFile, String fileName);
    v_2<File> getFile(String fileName);
    byte[] readBytes(String fileName);
    v_2<File> getFileCache();
    v_2<String> getText();
    v_2<File> getCacheDirectory();
}
