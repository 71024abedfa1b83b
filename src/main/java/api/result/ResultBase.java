/*
 * Empty abstract base, typed by a Result subtype, with no members.
 */
package api.result;

public abstract class ResultBase<R extends Result> {

}
