/*
 * Tests EventLoop's task queue and its packed use counter through a subclass that counts shutdown
 * calls. In these steps incrementUseCount(true) adds 1 and incrementUseCount(false) adds 1 shl 32,
 * giving (1 shl 32) + 1 for one of each; isUseCountPositive follows only the true-kind part.
 * Shutdown comes only when the false-kind use is removed and the count reaches 0.
 */
package app.eventloop

import org.junit.Assert.*
import org.junit.Test

class EventLoopTest {
    class Loop : EventLoop() { var downs = 0; override fun shutdown() { downs++ } }
    private val loop = Loop()

    @Test fun runsTasksInOrderThroughGrowth() {
        val ran = mutableListOf<Int>()
        fun add(vararg ns: Int) = ns.forEach { n -> loop.enqueue(object : Task<Unit> { override fun run() { ran += n } }) }
        assertFalse(loop.processNextTask())
        add(0, 1, 2)
        repeat(2) { assertTrue(loop.processNextTask()) }
        add(3, 4, 5) // grows with head at 2
        while (loop.processNextTask()) Unit
        assertEquals((0..5).toList(), ran)
    }

    @Test fun useCountsAndShutdownRule() {
        loop.incrementUseCount(true)
        assertTrue(loop.isUseCountPositive())
        loop.decrementUseCount(true)
        assertFalse(loop.isUseCountPositive())
        assertEquals(0, loop.downs) // none confined yet
        loop.incrementUseCount(false)
        assertFalse(loop.isUseCountPositive())
        loop.incrementUseCount(true)
        assertEquals((1L shl 32) + 1, loop.useCount)
        loop.decrementUseCount(true)
        assertEquals(0, loop.downs) // a use remains
        loop.decrementUseCount(false)
        assertEquals(0L, loop.useCount) // the confined use takes off one
        assertEquals(1, loop.downs)
    }
}
