package ic;

/**
 * The account-detail (coin and payment log) data of the current user; AccountDetailProvider.
 */
public interface AccountDetailRepository {
}
