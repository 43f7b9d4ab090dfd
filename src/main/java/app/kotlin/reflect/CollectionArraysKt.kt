package app.kotlin.reflect

/*
 * Collection-wrappers.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/** Returns an array based on Java [Collection]. */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Empty collections share EMPTY_ARRAY instead of allocating.
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    // size may not match the iterator, so an already-empty iterator also yields EMPTY_ARRAY.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // more elements than the reported size: grow by about half
            val newSize = (index * 3 + 1).ushr(1)
            // Example: index 10 gives (31) ushr 1 = 15; if growth stops increasing, cap at
            // Int.MAX_VALUE - 2, beyond that fail.
            val tmp: Int =
                if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(tmp) as Array<Any?>
        } else {
            // Fewer elements than size: trim to the count actually read.
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

/** Fills [array] with the elements of the Java [Collection], or a new array of the same component type if it is too small. */
fun collectionToTypedArray(
    collection: Collection<*>,
    array: Array<Any?>
): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // A null right after the data marks where it ends in the caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // more elements than the reported size: grow by about half
            val newSize = (index * 3 + 1).ushr(1)
            val tmp: Int =
                if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(tmp)
        } else {
            if (!iterator.hasNext()) {
                // A new array is trimmed; the caller's array is kept and null-terminated instead.
                if (result !== array) return  result.copyOf(index)
                array[index] = null
                return array
            }
        }
    }
}
