/*
 * Declares an interface with no members; implementers gain no methods.
 */
package com.velnolor.app.ui.home.epoxy_models;

public interface TopTagItemModelBuilder {}
