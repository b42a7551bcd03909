/*
 * Abstract class with no members; it has nothing to call or override.
 */
package com.elritix.data.drawer;

public abstract class DrawerModule {
}
