/*
 * Holds one WorkerPool built when the class loads, plus a volatile pool array that starts empty
 * and can be replaced later.
 */
package app.pool;

import app.worker.WorkerPool;

import java.util.ArrayList;

public abstract class WorkerPoolHolder {
   public static final WorkerPool pool;
   public static volatile WorkerPool[] poolArray;

   static {
      WorkerPool defaultPool = new WorkerPool();
      new ThreadLocal<>();
      pool = defaultPool;
      new ArrayList<>();
      poolArray = new WorkerPool[0];
   }
}
