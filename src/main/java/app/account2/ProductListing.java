/*
 * Member-free marker interface; implementing it adds no methods or state to a class.
 */
package app.account2;

public interface ProductListing {
}
