// Stand-in for the outside servers this project calls (the two XML APIs of XMLController and the
// screening server of the SDK); not the real ones. JDK only, run from the project root:
//   java stubs/StubServer.java PORT FILE
// GET /xmlApi answers the RequestData XML in FILE; POST /postapi answers with the XML posted to it;
// POST /screening checks the request's XML signature against the client's certificate
// (stubs/client.cer), decrypts the session key with this server's key (stubs/server.p12) and the
// payload with that session key, and answers with the decrypted request XML, or 400 and the reason.
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class StubServer {
    static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/xmlApi", exchange -> answer(exchange, 200, Files.readString(file)));
        server.createContext("/postapi", exchange -> answer(exchange, 200, new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        server.createContext("/screening", StubServer::screen);
        server.start();
        System.out.println("StubServer listening on localhost:" + args[0]);
    }

    static void screen(HttpExchange exchange) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            NodeList signatures = document.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
            if (signatures.getLength() == 0) {
                answer(exchange, 400, "request is not signed");
                return;
            }
            PublicKey clientKey = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new FileInputStream("stubs/client.cer")).getPublicKey();
            DOMValidateContext context = new DOMValidateContext(clientKey, signatures.item(0));
            if (!XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context).validate(context)) {
                answer(exchange, 400, "XML signature does not verify against the client's certificate");
                return;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(new FileInputStream("stubs/server.p12"), PASSWORD);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyStore.getKey("server", PASSWORD));
            byte[] sessionKey = rsa.doFinal(base64Element(document, "EncryptedSessionKey"));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"));
            answer(exchange, 200, new String(aes.doFinal(base64Element(document, "EncryptedXMLString")), UTF_8));
        } catch (Exception e) {
            answer(exchange, 400, "request refused: " + e);
        }
    }

    static byte[] base64Element(Document document, String name) {
        return Base64.getDecoder().decode(document.getElementsByTagName(name).item(0).getTextContent());
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/xml" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
