/*
 * Implements EventRegistrar without adding any members or behaviour of its own.
 */
package app.provider;

import event.EventRegistrar;

public final class EmptyRegistrar implements EventRegistrar {

}
