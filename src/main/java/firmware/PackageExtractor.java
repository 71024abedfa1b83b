/*
 * Splits a package buffer into byte blocks keyed by integer, or throws IOException.
 */
package firmware;

import java.io.IOException;
import java.util.Map;

public interface PackageExtractor {

    Map<Integer, byte[]> extract(byte[] contentBuffer) throws IOException;

}
