// Stands for Compose's animation spec of a transition's animated value.
package transition

interface StateTransform
