/*
 * Common contract for team-list rows; key() returns each row's string identity.
 */
package app.team;

public interface ListItem {
    String key();
}
