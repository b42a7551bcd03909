package app.provider;

import com.google.firebase.components.ComponentContainer;

/**
 * Builds one component from the components of the container it asks for.
 */
public interface ComponentCreator {
    Object getComponent(ComponentContainer componentContainer);
}
