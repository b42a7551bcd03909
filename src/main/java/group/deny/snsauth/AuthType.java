package group.deny.snsauth;

/**
 * The account a sign-in goes through (AuthManager.login), carried by its Succeed, Failure or
 * Canceled result.
 */
public enum AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_LINE,
    AUTH_TYPE_TWITTER
}
