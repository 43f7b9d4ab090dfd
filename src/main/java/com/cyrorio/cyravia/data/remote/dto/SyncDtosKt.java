/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.cyrorio.cyravia.data.remote.dto;

public final class SyncDtosKt {
}
