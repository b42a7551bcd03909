/*
 * Gesture callback type that BookGestureHandler implements and TouchGestureDetector accepts.
 */
package group.deny.app.reader;

import android.view.GestureDetector;

public interface BookGestureListener extends GestureDetector.OnGestureListener {
}
