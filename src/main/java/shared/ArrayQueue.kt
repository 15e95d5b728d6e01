package shared

/**
 * A ring buffer's storage: array (its length a power of two), head and tail.
 */
class ArrayQueue(capacity: Int) {
    @JvmField
    var array: Array<Any?> = arrayOfNulls(capacity)
    @JvmField
    var head = 0
    @JvmField
    var tail = 0
}
