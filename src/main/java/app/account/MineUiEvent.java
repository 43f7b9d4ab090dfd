/*
 * Empty marker type: anything that implements it can be treated as a Mine screen event by its type
 * alone.
 */
package app.account;

public interface MineUiEvent {
}
