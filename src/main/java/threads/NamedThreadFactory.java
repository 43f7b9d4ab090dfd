/*
 * Creates threads that all share the name and daemon flag given at construction; daemon threads do
 * not keep the JVM running once non-daemon threads end.
 */
package threads;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final boolean daemon;

  public NamedThreadFactory(String name,
                            boolean daemon) {
    this.name = name;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable r) {
    String name = this.name;
    Intrinsics.checkNotNullParameter(name, "$name");
    Thread thread = new Thread(r, name);
    thread.setDaemon(this.daemon);
    return thread;
  }

}
