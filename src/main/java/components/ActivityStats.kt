package components

/** The activity figures a day or period shows, formatted for display. */
interface ActivityStats {
    val steps: String
    val distance: String
    val totalEnergy: String
    val walkEnergy: String
    val workoutEnergy: String
    val workoutsCompleted: String
}
