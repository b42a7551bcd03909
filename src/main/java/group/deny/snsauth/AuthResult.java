package group.deny.snsauth;

/**
 * Outcome of a social login: Succeed, Canceled or Failure.
 */
public abstract class AuthResult {
}
