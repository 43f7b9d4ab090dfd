/*
 * Holds a copy of a list plus a version number; two snapshots with equal lists are equal and hash
 * alike even when their versions differ.
 */
package app.model;

import java.util.ArrayList;

 /**
  * 列表副本及其序号，相等性只比较列表
  */
 public final class ItemsSnapshot {
     public final ArrayList items;
     public final int version;
     public ItemsSnapshot(ArrayList items, int version) {
         // Copying means later changes to the caller's list do not alter the snapshot; a null list
         // throws NullPointerException here.
         this.items = new ArrayList(items);
         this.version = version;
     }
     @Override
     public final boolean equals(Object another) {
         if (another instanceof ItemsSnapshot other) {
             return items.equals(other.items);
         }
         else {
             return false;
         }
     }
     @Override
     public final int hashCode() {
         return items.hashCode();
     }
     @Override
     public final String toString() {
         return "{ " + items + " }";
     }
 }
