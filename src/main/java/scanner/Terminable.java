/*
 * Contract for objects offering a single die method that ends them.
 */
package scanner;

public interface Terminable {
    void die();
}
