/*
 * Joins three lists: source items, products and product-group links. Each source item is mapped to
 * a StockInItem, matched to a product by barcode, given that product's group ids and wrapped in a
 * ProductItem. Items with no matching barcode get a null product. invoke copies the three lists
 * into a fresh instance and runs the join at once; the join has no suspension point.
 */
package app.account2;

import flow.CalendarRange;
import flow.EmptyCertificates;
import flow.MapsKt;
import app.continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.functions.DateCallback;
import app.functions.QuadFunction;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import kotlin.Unit;
import kotlin.ResultKt;
import app.util.ViewUtils;

import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProductGroupJoinCollector extends SuspendLambda implements QuadFunction {
   
   public List sourceItems;
   public List products;
   public List crossRefs;
   /**
    * Converts each source element to a StockInItem. Its result is cast, so it must return that
    * type.
    */
   public final DateCallback mapper;
   
   public ProductGroupJoinCollector(DateCallback mapper, Continuation continuation) {
      super(4, continuation);
      this.mapper = mapper;
   }
   
   @Override
   public final Object invoke(Object first, Object second, Object third, Object completion) {
      // A new instance per call keeps separate invocations from overwriting each other's list
      // fields.
      ProductGroupJoinCollector collector = new ProductGroupJoinCollector(this.mapper, (Continuation)completion);
      collector.sourceItems = (List)first;
      collector.products = (List)second;
      collector.crossRefs = (List)third;
      return collector.invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value is a failure; on the normal path it is Unit.
      ResultKt.throwOnFailure(result);
      Iterable items = this.sourceItems;
      Iterable productList = this.products;
      Iterable refs = this.crossRefs;
      int capacity = MapsKt.mapCapacity(CalendarRange.sizeOrDefault(productList));
      // The barcode map starts with at least 16 slots, whatever mapCapacity returns.
      if(capacity < 16) {
         capacity = 16;
      }
      
      // products keyed by barcode
      LinkedHashMap productsByBarcode = new LinkedHashMap(capacity);
      Iterator productIterator = productList.iterator();
      
      while(productIterator.hasNext()) {
         Object product = productIterator.next();
         // With duplicate barcodes, the later product replaces the earlier one, so lookups see the
         // last.
         productsByBarcode.put(((ProductEntity)product).getBarcode(), product);
      }
      
      // group links grouped by product id
      LinkedHashMap refsByProductId = new LinkedHashMap();
      Iterator refIterator = refs.iterator();
      
      while(refIterator.hasNext()) {
         Object ref = refIterator.next();
         Long productId = Long.valueOf(((ProductGroupCrossRef)ref).getProductId());
         Object bucket = refsByProductId.get(productId);
         // Each product id gets its own list, filled in the order the links arrive.
         if(bucket == null) {
            bucket = new ArrayList();
            refsByProductId.put(productId, bucket);
         }
         
         ((List)bucket).add(ref);
      }
      
      ArrayList joined = new ArrayList(CalendarRange.sizeOrDefault(items));
      Iterator itemIterator = items.iterator();
      
      while(itemIterator.hasNext()) {
         Object source = itemIterator.next();
         StockInItem item = (StockInItem)this.mapper.invoke(source);
         Product product = null;
         // Looks up the product by the mapped item's barcode; a miss leaves product null.
         ProductEntity entity = (ProductEntity)productsByBarcode.get(item.barcode);
         if(entity != null) {
            long id = entity.getId();
            Iterable groupRefs = (Iterable)refsByProductId.get(Long.valueOf(id));
            if(groupRefs == null) {
               // A product with no group links falls back to EmptyCertificates.INSTANCE, so the
               // loop below iterates that instead of null.
               groupRefs = (Iterable)EmptyCertificates.INSTANCE;
            }
            
            Collection groupIds = (Collection)(new ArrayList(CalendarRange.sizeOrDefault(groupRefs)));
            Iterator groupIterator = groupRefs.iterator();
            
            while(groupIterator.hasNext()) {
               Object groupRef = groupIterator.next();
               long groupId = ((ProductGroupCrossRef)groupRef).getGroupId();
               groupIds.add(Long.valueOf(groupId));
            }
            
            product = ViewUtils.toProductModel(entity, (List)groupIds);
         }
         
         // The output keeps the source order and size, one ProductItem per source item. For
         // example, three items, one of them with an unknown barcode, give three entries, one of
         // which has a null product.
         joined.add(new ProductItem(item, product));
      }
      
      return joined;
   }
}
