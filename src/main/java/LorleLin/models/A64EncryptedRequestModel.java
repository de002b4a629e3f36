package LorleLin.models;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The encrypted session key and the XML encrypted under it, both Base64 text.
 */
@XmlRootElement(name = "A64EncryptedRequestModel")
@XmlAccessorType(XmlAccessType.FIELD)
public class A64EncryptedRequestModel {
    String EncryptedSessionKey;
    String EncryptedXMLString;

    /**
     * JAXB needs this no-argument constructor.
     */
    A64EncryptedRequestModel() {}

    public A64EncryptedRequestModel(String encryptedSessionKey, String encryptedXMLString) {
        EncryptedSessionKey = encryptedSessionKey;
        EncryptedXMLString = encryptedXMLString;
    }
}
