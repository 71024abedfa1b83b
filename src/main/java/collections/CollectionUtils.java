package collections;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Returns the shared immutable empty list.
     */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
