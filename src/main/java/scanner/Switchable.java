/*
 * Contract for anything that can be turned on or off by a flag.
 */
package scanner;

public interface Switchable {
    void setEnabled(boolean enable);
}
