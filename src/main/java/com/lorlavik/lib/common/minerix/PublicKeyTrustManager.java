/*
 * Checks a server's certificate chain in two stages: the platform's default trust managers must
 * accept it, and then the leaf must match a pin built in the constructor. Pins arrive as Base64
 * X.509 certificates. From the keys list only each certificate's public key encoding is kept,
 * while the certs list keeps the whole encoding. So a key pin still matches a reissued certificate
 * with the same key. Matching compares bytes exactly.
 */
package com.lorlavik.lib.common.minerix;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PublicKeyTrustManager implements X509TrustManager {

    /**
     * Encoded public keys, compared with the leaf's getPublicKey().getEncoded().
     */
    private final List<byte[]> pinnedKeys;
    /**
     * Whole encoded certificates, compared with the leaf's getEncoded().
     */
    private final List<byte[]> pinnedCerts;

    /**
     * At least one list must be non-empty. A malformed entry throws from Base64.decode or
     * generateCertificate and aborts construction.
     */
    public PublicKeyTrustManager(List<String> keysBase64, List<String> certsBase64) throws CertificateException {
        if ((keysBase64 == null || keysBase64.size() == 0) && (certsBase64 == null || certsBase64.size() == 0)) {
            throw new IllegalArgumentException("You must specify non-empty keys list or certs list");
        }
        this.pinnedKeys = new ArrayList<byte[]>();
        if (keysBase64 != null) {
            for (String keyBase64 : keysBase64) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                // Key pins are supplied as full certificates, but only their public key is
                // retained.
                Certificate trusted = factory.generateCertificate(new ByteArrayInputStream(Base64.decode(keyBase64, Base64.DEFAULT)));
                this.pinnedKeys.add(trusted.getPublicKey().getEncoded());
            }
        }
        this.pinnedCerts = new ArrayList<byte[]>();
        if (certsBase64 != null) {
            for (String certBase64 : certsBase64) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                Certificate trusted = factory.generateCertificate(new ByteArrayInputStream(Base64.decode(certBase64, Base64.DEFAULT)));
                this.pinnedCerts.add(trusted.getEncoded());
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        Log.i("CertificateTrustManager", "checkClientTrusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain throws IllegalArgumentException rather than CertificateException.
        if (chain == null) {
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate array is null");
        } else if (chain.length <= 0) {
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate is empty");
        } else if (authType != null) {
            try {
                // A null KeyStore makes the factory use the platform default trust store. So the
                // chain must pass the platform checks as well as match a pin.
                TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
                factory.init((KeyStore)null);
                TrustManager[] trustManagers = factory.getTrustManagers();

                // Every returned manager must accept the chain. Any failure, including a failed
                // cast, is rethrown as CertificateException.
                for (TrustManager trustManager : trustManagers) {
                    X509TrustManager tm = (X509TrustManager)trustManager;
                    tm.checkServerTrusted(chain, authType);
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }

            // Only the leaf at index 0 is compared, not the intermediates.
            byte[] serverPublicKey = chain[0].getPublicKey().getEncoded();
            byte[] serverCertificate = chain[0].getEncoded();

            // the leaf must match one pinned public key or one pinned certificate
            for (byte[] key : this.pinnedKeys) {
                if (Arrays.equals(key, serverPublicKey)) {
                    return;
                }
            }
            for (byte[] cert : this.pinnedCerts) {
                if (Arrays.equals(cert, serverCertificate)) {
                    return;
                }
            }
            // Reached when the default checks pass but no pin matches.
            throw new CertificateException("Public keys didn't pass checks");
        } else {
            throw new CertificateException("PublicKeyManager: AuthType is null");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
