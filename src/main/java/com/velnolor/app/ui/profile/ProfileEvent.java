/*
 * Abstract base with no members for the events published on NickViewModel's errorSubject.
 */
package com.velnolor.app.ui.profile;

public abstract class ProfileEvent {}
