/*
 * Holds one subscription offer as a code plus four title strings, compared by value.
 */
package a3

data class SubscriptionItem(
    val code: String,
    val titleOne: String,
    val titleTwo: String,
    val titleThree: String,
    val titleFour: String
)
