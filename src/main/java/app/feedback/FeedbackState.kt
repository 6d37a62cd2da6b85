/*
 * Holds the feedback input, loading flag and screen state as one immutable value.
 */
package app.feedback

data class FeedbackState(
    val stars: Int,
    val message: String,
    val isLoading: Boolean,
    val state: ScreenState,
) {

    /**
     * Valid when there is any star, or a non-blank message of 10 to 300 characters; 0 stars with a
     * 9-character message fails.
     */
    val isValid:Boolean = (stars > 0 || (message.isNotBlank() && message.length in 10..300))

}
