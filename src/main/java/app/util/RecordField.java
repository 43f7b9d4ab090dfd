package app.util;

/** Marker interface of the ad listeners (app.ad.AdListener extends it); it declares no members. */
public interface RecordField {
}
