package ic;

/**
 * VIP info and wallet data; VipRepository.
 */
public interface VipInfoRepository {
}
