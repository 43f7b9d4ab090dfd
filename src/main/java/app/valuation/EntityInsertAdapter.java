package app.valuation;

/** What the valuation screen measures: stock pieces or stock value. */
public enum EntityInsertAdapter {
    PIECES,
    VALUE
}
