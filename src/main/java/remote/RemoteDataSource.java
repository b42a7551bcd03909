package remote;

/**
 * The preference repository's remote side: it holds the service (a ServiceHolder over the
 * search/preference api.ApiService) that the preference requests go through.
 */
public final class RemoteDataSource {
    public final Object service;

    public RemoteDataSource(Object service) {
        this.service = service;
    }
}
