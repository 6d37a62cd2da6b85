/*
 * Final subclass of TransitionBase that declares no members of its own.
 */
package transition;

public final class TransitionImpl extends TransitionBase {
}
