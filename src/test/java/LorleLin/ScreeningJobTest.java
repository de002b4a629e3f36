/*
 * Tests the SDK end to end against stubs/StubServer.java, run as a child process for the whole
 * class. startStub sets the screening.url and keystore.password system properties before any test
 * runs. printedBy captures what the SDK prints, so each test can check the status and body the
 * server answered.
 */
package LorleLin;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import LorleLin.models.ScreeningRequestData;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the SDK against the screening server's stand-in from stubs/, started as a child process.
 */
class ScreeningJobTest {
    static Process stub;

    @BeforeAll
    static void startStub() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; closing the socket frees it for the child to
        // bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // The relative stubs/ paths need the project root as working directory; merging stderr
        // makes a launch error show up in the line printed below.
        stub = new ProcessBuilder(java, "stubs/StubServer.java", String.valueOf(port), "stubs/RequestData.xml")
                .redirectErrorStream(true).start();
        // The stand-in prints one line once it listens.
        System.out.println(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
        System.setProperty("screening.url", "http://localhost:" + port + "/screening");
        System.setProperty("keystore.password", "KEYSTORE_PASSWORD");
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    static String printedBy(Runnable run) {
        // Restoring System.out in finally keeps a throwing run from leaving output captured for
        // later tests; autoflush puts each println in the buffer at once.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void serverVerifiesAndDecryptsTheRequestThatTestClassBuilt() {
        String printed = printedBy(() -> TestClass.main(new String[0]));
        String end = "</ScreeningRequestData>\n";
        // TestClass first prints the plain request XML, so the text up to and including the first
        // closing tag is the request it built.
        String requestXML = printed.substring(0, printed.indexOf(end) + end.length());
        assertTrue(requestXML.contains("<ApplicationFormNo>ABC123</ApplicationFormNo>") && requestXML.contains("<FirstName>Asha</FirstName>"), printed);
        // After the request come the signed envelope ending in its Signature, the status 200, and
        // the server's body, which is the decrypted request plus println's newline; finding
        // requestXML there proves the round trip.
        assertTrue(printed.endsWith("</Signature></A64EncryptedRequestModel>\n200\n" + requestXML + "\n"), printed);
    }

    @Test
    void serverRefusesASignedRequestWhoseContentWasAltered() {
        SDKManager sdkManager = new SDKManager(new ScreeningRequestData("112", "ABC123", "Asha", "INd", "Wahter"));
        // Dropping the first character of the encrypted payload alters signed content, so the
        // digest no longer matches and the server refuses before decrypting.
        String altered = sdkManager.getXMLEncryption(sdkManager.getXML()).replaceFirst("<EncryptedXMLString>.", "<EncryptedXMLString>");
        String printed = printedBy(() -> sdkManager.postSync(altered));
        assertTrue(printed.startsWith("400\nXML signature does not verify"), printed);
    }

    @Test
    void sdkStopsBeforePostingWhenTheKeystoreOrTheXMLFails() {
        assertThrows(IllegalStateException.class, () -> new SDKManager(new Object()).executeSync());
        // A wrong keystore password is expected to fail already in the constructor; finally
        // restores the right one for any test that runs later.
        System.setProperty("keystore.password", "wrong");
        try {
            assertThrows(IllegalStateException.class, () -> new SDKManager(new ScreeningRequestData("112", "ABC123", "Asha", "INd", "Wahter")));
        } finally {
            System.setProperty("keystore.password", "KEYSTORE_PASSWORD");
        }
    }
}
