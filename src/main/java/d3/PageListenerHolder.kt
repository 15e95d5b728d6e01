/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package d3

class PageListenerHolder
