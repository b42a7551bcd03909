/*
 * Load phases stored in the ad state holders and in AdManager's LiveData fields.
 */
package group.deny.ad.admob;

public enum LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
