/*
 * Loads the key material for one encryption setup. It reads a private key and its X.509
 * certificate from a PKCS12 keystore and the public key from a separate certificate file, and it
 * generates a fresh AES session key. Both files are opened by relative name, so they resolve
 * against the working directory. The getters only hand back what the constructor stored.
 */
package LorleLin.util.encryption;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Loads all key material in the constructor. The keystore password is the system property
 * keystore.password. A keystore or certificate that cannot be loaded throws IllegalStateException.
 */
class GetKeys {
    private PrivateKey privateKey;
    private PublicKey publicKey;
    private X509Certificate x509Certificate;
    private SecretKey sessionKey;

    GetKeys() {
        computeKeys();
        generatePublicKey();
        generateSessionKey();

    }

    public void computeKeys() {
        try (InputStream certIs = new FileInputStream("abc-cert.pfx")) {
            // If the keystore.password property is missing, getProperty returns null and
            // toCharArray throws NullPointerException. The catch below then turns that into
            // IllegalStateException.
            char[] password = System.getProperty("keystore.password").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(certIs, password);
            // The alias "1" names both the key and its entry, and the same password unlocks the
            // store and the key.
            privateKey = (PrivateKey) keyStore.getKey("1", password); //getting private key
            // The entry is read again only to obtain the certificate stored with that private key,
            // which the signing step later needs.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("1", new KeyStore.PasswordProtection(password));
            x509Certificate = (X509Certificate) privateKeyEntry.getCertificate();  //getting x509 certificate
        } catch (Exception e) {
            throw new IllegalStateException("The keystore abc-cert.pfx could not be loaded", e);
        }

    }


    private void generateSessionKey() {
        try {
            // Each GetKeys instance generates its own 256-bit AES key from a new SecureRandom, so
            // separate instances never share a session key.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom();
            int keyBitSize = 256;
            keyGenerator.init(keyBitSize, secureRandom);
            sessionKey = keyGenerator.generateKey();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generatePublicKey() {
        // Only the public key of this certificate is kept. The certificate object itself is
        // discarded once the key is read.
        try (FileInputStream fin = new FileInputStream("Trackwizz_Public.cer")) {
            CertificateFactory f = CertificateFactory.getInstance("X.509");
            Certificate certificate = f.generateCertificate(fin);
            publicKey = certificate.getPublicKey();
        } catch (Exception e) {
            throw new IllegalStateException("The server certificate could not be loaded", e);
        }
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public X509Certificate getX509Certificate() {
        return x509Certificate;
    }

    public SecretKey getSessionKey() {
        return sessionKey;
    }
}
