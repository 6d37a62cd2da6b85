/*
 * Holds one shared ComposeLayoutNode, built once from DefaultConfig.INSTANCE when the class loads.
 */
package app.push;

import compose.ComposeLayoutNode;

public abstract class ConfigHolder {

   public static final ComposeLayoutNode config = new ComposeLayoutNode(-140964782, DefaultConfig.INSTANCE, false);

}
