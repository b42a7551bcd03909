/*
 * An empty final class with no members, fields or behaviour.
 */
package com.velnolor.app.ui.home.model_helpers;

public final class EpoxyListenersKt {}
