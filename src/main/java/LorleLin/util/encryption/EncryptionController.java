/*
 * Holds one key set loaded through GetKeys and applies it. XML is encrypted with the AES session
 * key, and that session key is encrypted with the public key from the server certificate. XML is
 * signed with the private key together with its X.509 certificate.
 */
package LorleLin.util.encryption;

import LorleLin.models.A64EncryptedRequestModel;
import LorleLin.util.xmls.XMLSigning;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;

public class EncryptionController {
    PrivateKey privateKey;
    PublicKey publicKey;
    SecretKey sessionKey;
    GetKeys getKeys = new GetKeys();
    EncryptionManager encryptionManager = new EncryptionManager();
    X509Certificate x509Certificate;
    XMLSigning signing = new XMLSigning();


    /**
     * The getKeys field initializer has already run before this body, so all keys are loaded
     * before these reads.
     */
    public EncryptionController() {
        privateKey = getKeys.getPrivateKey();
        publicKey = getKeys.getPublicKey();
        sessionKey = getKeys.getSessionKey();
        x509Certificate = getKeys.getX509Certificate();

    }

    /**
     * Every call on one instance reuses the same session key, because the constructor fetches it
     * once. The model pairs the wrapped key with the ciphertext.
     */
    public A64EncryptedRequestModel encryptXML(String xml) {
        String encryptedXMLString = encryptionManager.getEncryptedXML(xml, sessionKey);
        String encryptedSessionKey = encryptKey();
        return new A64EncryptedRequestModel(encryptedSessionKey, encryptedXMLString);
    }

    public String encryptKey() {
        return encryptionManager.getEncryptedKey(sessionKey, publicKey);
    }

    public String SignXml(String xmlString) {
        return signing.getSignedXML(xmlString, privateKey, x509Certificate);
    }

}
