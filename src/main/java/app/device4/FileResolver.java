package app.device4;

import java.io.File;

// ストレージ・ファイル処理
public interface FileResolver {
    /**
     * Maps a name to a File synchronously, unlike the FileStore lookups that return Single.
     */
    File resolveFile(String fileName);
}
