package group.deny.snsauth;

/**
 * The outcome of one sign-in attempt, posted through AuthViewModel: Succeed, Failure or Canceled.
 */
public abstract class AuthResult {
}
