package app.filedata;

import java.io.File;

public interface FileHasher2 {
    /** Hashes the file. */
    public String hashFile(File f);
}
