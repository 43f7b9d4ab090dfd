/*
 * Empty interface that only extends RecordField and declares nothing of its own.
 */
package app.ad;

import app.util.RecordField;

public interface AdListener extends RecordField {
}
