package app.inventory.ui;

import kotlin.jvm.functions.Function1;

/** Told the id of the tapped group chip (null for "全部"). */
public interface GroupClickCallback extends Function1<Object, Object> {
}
