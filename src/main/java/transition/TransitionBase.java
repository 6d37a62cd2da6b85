/*
 * Abstract subclass of l_2 that adds no members; TransitionImpl extends it.
 */
package transition;

import bd.l_2;

public abstract class TransitionBase extends l_2 {
}
