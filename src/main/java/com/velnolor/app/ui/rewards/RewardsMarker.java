/*
 * An interface with no members; implementing it adds only the type.
 */
package com.velnolor.app.ui.rewards;

public interface RewardsMarker {
}
