/*
 * Pairs an order value with an index for sorting.
 */
package app.flexlayout;

import common.Helpers;

public final class FlexOrder implements Comparable {
    public int order;
    public int index;

    @Override
    public final int compareTo(Object obj) {
        FlexOrder anotherOrder = (FlexOrder)obj;
        // Order decides first and index breaks ties. For example, order 2 index 0 against order 1
        // index 5 gives 1, which puts the second one first.
        return this.order != anotherOrder.order ? this.order - anotherOrder.order : this.index - anotherOrder.index;
    }

    @Override
    public final String toString() {
        return Helpers.appendWithSuffix(new StringBuilder("Order{order=").append(this.order).append(", index="), this.index, '}');
    }
}
