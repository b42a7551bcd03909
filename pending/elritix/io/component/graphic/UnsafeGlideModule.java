/*
 * Builds an OkHttp client whose TLS settings come from the platform's default trust store, then
 * hands a loader factory wrapping that client to the image builder passed to configure. The socket
 * factory and the trust manager come from one SSLContext setup and go to the client builder
 * together, so both describe the same trust configuration.
 */
package elritix.io.component.graphic;

import com.bumptech.glide.h_2;

import imaging.ImageModule;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import loader.OkHttpLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public class UnsafeGlideModule extends ImageModule {
    @Override
    public final void configure(h_2 builder) {
        OkHttpClient client;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            // Only the first trust manager is used, and the cast requires it to be an
            // X509TrustManager.
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");

            // sslSocketFactory also builds the certificate chain cleaner for trustManager.
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);

            client = clientBuilder.build();
        } catch (Exception e) {
            // Any failure during the TLS setup stops configuration rather than going on without a
            // client.
            throw new RuntimeException(e);
        }
        builder.l(new OkHttpLoaderFactory(client));
    }
}
