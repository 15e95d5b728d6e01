package app.eventloop

import shared.ArrayQueue

/**
 * queue is a ring buffer whose array length must stay a power of two, since indices wrap with a
 * mask. head == tail means empty.
 */
abstract class EventLoop : EventLoopBase() {
    @JvmField
    var useCount = 0L
    @JvmField
    var queue: ArrayQueue? = null
    @JvmField
    var released = false

    /**
     * Runs the next queued task.
     *
     * Returns `true` if a task was run and `false` if the queue is absent or empty.
     */
    fun processNextTask(): Boolean {
        val target = queue ?: return false
        val task = if (target.head == target.tail) null else {
            @Suppress("UNCHECKED_CAST")
            val elements = target.array as Array<Any?>
            val t = elements[target.head]
            // Cleared so the buffer stops referencing the task once taken.
            elements[target.head] = null
            target.head = (target.head + 1) and (elements.size - 1)
            t as Task<*>
        }
        if (task == null) return false
        // Run only after removal, so a task that enqueues more work sees a consistent queue.
        task.run()
        return true
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) released = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        // No uses remain: shut down if a confined use was ever registered
        if (released) shutdown()
    }

    /**
     * Unconfined uses count in the upper 32 bits, confined in the lower: two unconfined and three
     * confined give 2*2^32 + 3.
     */
    fun useCountDelta(unconfined: Boolean) = if (unconfined) 4_294_967_296L /*2^32*/ else 1L


    /**
     * True while at least one unconfined use is held.
     */
    fun isUseCountPositive() = useCount >= useCountDelta(unconfined = true)

    open fun shutdown() {
        // nothing to do by default
    }

    fun enqueue(task: Task<*>) {
        // Starts at length 1, so the first task fills it and it grows to 2 at once.
        val target = queue ?: ArrayQueue(1).also { queue = it }
        @Suppress("UNCHECKED_CAST")
        val elements = target.array as Array<Any?>
        val tail = target.tail
        elements[tail] = task
        target.tail = (elements.size - 1) and (tail + 1)
        val head = target.head
        if (target.tail == head) {
            // Ring buffer is full: double it and unroll so that the head moves to index 0
            val size = elements.size
            // E.g. length 4, head 2: slots 2..3 move to 0..1, slots 0..1 to 2..3, then head is 0
            // and tail 4.
            val grown = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(grown, 0, head, elements.size)
            @Suppress("UNCHECKED_CAST")
            val current = target.array as Array<Any?>
            current.copyInto(grown, current.size - target.head, 0, target.head)
            target.array = grown
            target.head = 0
            target.tail = size
        }
    }
}
