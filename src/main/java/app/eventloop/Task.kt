package app.eventloop

/**
 * A task the event loop runs.
 */
interface Task<T> : Runnable
