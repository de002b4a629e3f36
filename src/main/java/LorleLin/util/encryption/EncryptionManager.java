/*
 * Implements the sending side of a hybrid scheme: getEncryptedXML encrypts the XML's UTF-8 bytes
 * under an AES session key, and getEncryptedKey wraps that key's encoded bytes with the receiver's
 * RSA public key, so the caller must pass the same SecretKey to both.
 */
package LorleLin.util.encryption;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Both methods return Base64 text, or null with the error printed.
 */
class EncryptionManager {

    public String getEncryptedXML(String xml, SecretKey sessionKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sessionKey);
            // PKCS5 padding fills the data out to whole 16-byte blocks, e.g. 20 bytes give 32 and
            // exactly 16 give 32.
            return Base64.getEncoder().encodeToString(cipher.doFinal(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getEncryptedKey(SecretKey sessionKey, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(sessionKey.getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
