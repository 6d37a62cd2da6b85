/*
 * Immutable data for one user row, which LazyItemLambda passes to ListItemRow.
 */
package app.workout

data class UserItemData(
    val id: Long,
    val userName: String,
    val workoutsCount: Int,
    val steps: Int,
    val isActive: Boolean,
    val isMe: Boolean,
)
