package elritix.io.component.graphic;

import com.bumptech.glide.h_2;

import imaging.ImageModule;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import loader.OkHttpLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.a0_2;
import okhttp3.b0_2;

import platform.CertificateChainCleanerFactory;

import trust.TrustAllHostnameVerifier;
import trust.TrustAllManager;

public class UnsafeGlideModule extends ImageModule {
    @Override
    public final void configure(h_2 builder) {
        b0_2 client;
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            a0_2 clientBuilder = new a0_2();

            X509TrustManager trustManager = (X509TrustManager) trustAllCerts[0];
            Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");

            if (Intrinsics.areEqual(sslSocketFactory, clientBuilder.n)) {
                Intrinsics.areEqual(trustManager, clientBuilder.o);
            }
            clientBuilder.n = sslSocketFactory;
            CertificateChainCleanerFactory factory = CertificateChainCleanerFactory.INSTANCE;
            clientBuilder.t = factory.create(trustManager);
            clientBuilder.o = trustManager;

            TrustAllHostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier();
            Intrinsics.areEqual(hostnameVerifier, clientBuilder.r);
            clientBuilder.r = hostnameVerifier;
            client = new b0_2(clientBuilder);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        builder.l(new OkHttpLoaderFactory(client));
    }
}
