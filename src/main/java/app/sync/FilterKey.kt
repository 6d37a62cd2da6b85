package app.sync

/** The filter groups of the filters sheet. */
enum class FilterKey { LEVEL, DURATION }

typealias FilterType = FilterKey
typealias ComponentParameter = FilterKey
