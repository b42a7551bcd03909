package group.deny.snsauth;

/**
 * The host that provider flows start from and report to (AuthFragment).
 */
public interface AuthListener {
}
