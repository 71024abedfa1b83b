/*
 * Stores a single Result; each setResult call overwrites the previous value.
 */
package api.result;

public class ResultHolder<T extends Result> {
    private T result;

    public void setResult(T result) {
        this.result = result;
    }
}
