/*
 * Adds no members; both it and its nested Inner only extend Spec.
 */
package app.spec;

public interface ExtendedSpec extends Spec {

    interface Inner extends Spec {
    }

}
