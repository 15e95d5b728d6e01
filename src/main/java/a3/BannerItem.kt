/*
 * Holds a banner entry as an image string and a url string, compared by value.
 */
package a3

data class BannerItem(val image: String, val url: String)
