package app.har

/**
 * Object that stores data about application that was used to generate HAR object
 *
 * @property name name of the creator application
 * @property version version of the creator application
 * @property comment comment for creator
 */
data class HarCreator(
    public val name: String,
    public val version: String,
    public val comment: String? = null
) {
    /**
     * Overrides the data-class default so the printed name is Creator, not HarCreator.
     */
    override fun toString(): String = "Creator(name=$name, version=$version, comment=$comment)"
}
