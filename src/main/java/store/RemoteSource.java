package store;

import com.elritix.common.network.ApiClient;

/** The network client that a source's services (e.g. CommentService) are created from. */
public final class RemoteSource {
    public final ApiClient apiClient;

    public RemoteSource(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
