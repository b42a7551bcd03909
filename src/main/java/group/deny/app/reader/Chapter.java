/*
 * Member-less base type for the chapters returned by BookPageView2's chapter getters.
 */
package group.deny.app.reader;

public abstract class Chapter {
}
