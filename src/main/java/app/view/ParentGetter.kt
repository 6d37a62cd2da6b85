/*
 * Holds ViewParent.getParent as a function value, which gives null at the top of the hierarchy.
 */
package app.view

import android.view.ViewParent

val PARENT_GETTER: (ViewParent) -> ViewParent? = ViewParent::getParent
