package flow;

import java.util.Collection;

/** A collection whose toString marks itself as "(this Collection)" (Kotlin's collection builders). */
public interface CollectionRef<E> extends Collection<E> {
}
