/*
 * Reads key material on demand, and nothing is cached between calls. Each call reopens its file, a
 * PKCS12 keystore for the private key and an X.509 certificate for the public key. The paths point
 * into the source tree and are relative to the working directory.
 */
package com.obnetec.AadharScreening;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

public class GetKeys {
    /**
     * Returns the private key of the keystore entry; the keystore password is the system
     * property keystore.password. Returns null if loading fails, with the error just printed.
     */
    public Key getPrivateKey() {
        Key key = null;
        // The alias "1" and the keystore.password value must match the keystore. A missing
        // property throws NullPointerException inside the try, so the method prints it and returns
        // null.
        try (InputStream certIs = new FileInputStream("src/main/java/com/obnetec/AadharScreening/abc-cert.pfx")) {
            char[] password = System.getProperty("keystore.password").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(certIs, password);
            key = keyStore.getKey("1", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Returns null, after printing the error, if the certificate cannot be opened or parsed.
     */
    public PublicKey getPublicKey() {
        PublicKey publicKey = null;
        try (FileInputStream fin = new FileInputStream("src/main/java/com/obnetec/AadharScreening/Trackwizz_Public.cer")) {
            CertificateFactory f = CertificateFactory.getInstance("X.509");
            Certificate certificate = f.generateCertificate(fin);
            publicKey = certificate.getPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }
}
