/*
 * Empty interface with no members, so implementers share only the type.
 */
package app.account2;

public interface ActionResult {
}
