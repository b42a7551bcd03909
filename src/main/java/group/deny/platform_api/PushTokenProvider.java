package group.deny.platform_api;

/**
 * A push service whose token the app reports; PushProvider keeps the registered one under its
 * service name ("Google").
 */
public interface PushTokenProvider {
}
