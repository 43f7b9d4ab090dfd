package app.tracking;

/** The account screen's import tracker; the singleton component builds it once the database is open. It holds no state. */
public final class ImportRepository {
}
