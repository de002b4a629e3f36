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
 * Loads all key material in the constructor. A failure is only printed, so its field and any set
 * after it in the same method stay null, and getters can return null.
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
        try {
            // Relative path, resolved against the process working directory.
            InputStream certIs = new FileInputStream("abc-cert.pfx");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(certIs, "KEYSTORE_PASSWORD".toCharArray());
            // Alias "1" and the store password are used to unlock the key entry too.
            privateKey = (PrivateKey) keyStore.getKey("1", "KEYSTORE_PASSWORD".toCharArray()); //getting private key
            // The entry is read again for its certificate; getCertificate returns the first
            // certificate of the chain.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("1", new KeyStore.PasswordProtection("KEYSTORE_PASSWORD".toCharArray()));
            x509Certificate = (X509Certificate) privateKeyEntry.getCertificate();  //getting x509 certificate
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void generateSessionKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom();
            // 256-bit AES, freshly generated for each instance and never stored.
            int keyBitSize = 256;
            keyGenerator.init(keyBitSize, secureRandom);
            sessionKey = keyGenerator.generateKey();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generatePublicKey() {
        try {
            // Only the public key is kept from this certificate.
            FileInputStream fin = new FileInputStream("Trackwizz_Public.cer");
            CertificateFactory f = CertificateFactory.getInstance("X.509");
            Certificate certificate = f.generateCertificate(fin);
            publicKey = certificate.getPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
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
