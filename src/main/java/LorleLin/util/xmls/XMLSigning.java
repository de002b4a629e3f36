/*
 * Signs an XML string with an enveloped signature. The text is parsed into a DOM, and a Signature
 * element is added inside the root element. That element holds an RSA-SHA256 SignedInfo and the
 * signer's certificate. The DOM is then written back to text, and no state is kept between calls.
 */
package LorleLin.util.xmls;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XMLSigning {
    /**
     * Appends an enveloped signature over the whole document, its KeyInfo carrying the
     * certificate. Returns null if signing fails, with the error printed.
     */
    public String getSignedXML(String xml, PrivateKey privateKey, X509Certificate x509Certificate) {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // The XML signature API works with namespaced DOM nodes, so the parser must keep
            // namespaces.
            documentBuilderFactory.setNamespaceAware(true);
            Document document = documentBuilderFactory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            // The empty URI selects the whole document, and the enveloped transform drops the
            // Signature element before digesting, so the digest taken now still matches once the
            // signature sits inside the root.
            Reference reference = factory.newReference("", factory.newDigestMethod(DigestMethod.SHA256, null),
                    Collections.singletonList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
            SignedInfo signedInfo = factory.newSignedInfo(
                    factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    factory.newSignatureMethod(SignatureMethod.RSA_SHA256, null),
                    Collections.singletonList(reference));
            KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
            // Carrying the certificate lets a verifier take the public key from it; the private
            // key must belong to that certificate or verification fails.
            KeyInfo keyInfo = keyInfoFactory.newKeyInfo(List.of(keyInfoFactory.newX509Data(List.of(x509Certificate))));
            // Using the root element as parent appends the Signature as the root's last child.
            factory.newXMLSignature(signedInfo, keyInfo).sign(new DOMSignContext(privateKey, document.getDocumentElement()));

            StringWriter sw = new StringWriter();
            // The default transformer does not indent, which matters because whitespace inside the
            // root is part of the digested content.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(sw));
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
