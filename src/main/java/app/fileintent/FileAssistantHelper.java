package app.fileintent;

/**
 * Launches the companion "File Assistant" app.
 */
public interface FileAssistantHelper {
    void start();
}
