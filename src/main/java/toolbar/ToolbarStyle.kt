package toolbar

/** What a [ToolbarState] starts with; a restored state starts from [DEFAULT]. */
enum class ToolbarStyle { DEFAULT }
