/*
 * Yields indices cycling from 0 to size - 1: next returns the current value, then advances, so
 * size 3 gives 0, 1, 2, 0.
 */
package util.counter;

public final class CyclicCounter {
    private final int size;
    private int current = 0;

    public final int next() {
        int value = current;
        current = advance(value);
        return value;
    }

    public CyclicCounter(int size) {
        this.size = size;
    }

    // Counts 0..size - 1, then wraps back to 0
    private final int advance(int value) {
        return value == size - 1 ? 0 : value + 1;
    }
}
