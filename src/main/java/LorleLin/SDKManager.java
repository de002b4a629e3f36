/*
 * Drives one request through a fixed pipeline. The held object is marshalled to XML, that XML is
 * encrypted into a model, the model is marshalled again and signed, and the signed text is posted.
 * The constructor builds all three collaborators, so one EncryptionController and its keys serve
 * every call on an instance.
 */
package LorleLin;

import LorleLin.util.encryption.EncryptionController;
import LorleLin.util.xmls.XMLConverterNew;
import LorleLin.webclient.ScreeningClient;

class SDKManager {
    Object requestData;
    XMLConverterNew converterNew;
    EncryptionController encryptionController;
    ScreeningClient screeningClient;

    SDKManager(Object requestData) {
        this.requestData = requestData;
        converterNew = new XMLConverterNew();
        encryptionController = new EncryptionController();
        screeningClient = new ScreeningClient();
    }

    public void executeSync() {
        String XML = getXML();
        System.out.println(XML);
        String signedXML = getXMLEncryption(XML);
        System.out.println(signedXML);
        postSync(signedXML);
    }

    public String getXML() {
        return converterNew.jaxbObjectToXML(requestData);
    }

    /**
     * Order matters here. The signature is computed over the marshalled encrypted model, so it
     * covers the exact text that executeSync then hands to postSync.
     */
    public String getXMLEncryption(String convertedXML) {
        Object requestModel = encryptionController.encryptXML(convertedXML);
        String xmlModel = converterNew.jaxbObjectToXML(requestModel);
        return encryptionController.SignXml(xmlModel);
    }

    public void postSync(String signedXML) {
        screeningClient.xmlPostSync(signedXML);
    }


}
