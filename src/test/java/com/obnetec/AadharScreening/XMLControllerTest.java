/*
 * Boots the whole Spring application on a random port, with xml.api.url and post.api.url pointed
 * at an in-process JDK HttpServer. The tests then drive /api and /post through TestRestTemplate.
 * Each test sets the shared answer before calling. The server returns that answer to every request
 * and logs each request's method, URI and body into received. received is a copy-on-write list
 * because server threads add to it while the test thread reads.
 */
package com.obnetec.AadharScreening;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class XMLControllerTest {
    static String requestDataXML;
    /** What the outside APIs answer. */
    static String answer;
    /** Each call the outside APIs received: method, path and body. */
    static final List<String> received = new CopyOnWriteArrayList<>();

    @Autowired TestRestTemplate rest;

    /**
     * Runs before the context starts, so the server is already listening and its port known when
     * the application reads the two URLs.
     */
    @DynamicPropertySource
    static void outsideApis(DynamicPropertyRegistry registry) throws IOException {
        requestDataXML = Files.readString(Path.of("stubs/RequestData.xml"));
        HttpServer outside = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        outside.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // A GET carries an empty body, which leaves the trailing space that the GET check
            // below looks for.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // answer is read per request, so the application receives the value set by the test
            // that is running.
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        outside.start();
        String base = "http://localhost:" + outside.getAddress().getPort();
        registry.add("xml.api.url", () -> base + "/xmlApi");
        registry.add("post.api.url", () -> base + "/postapi");
    }

    @Test
    void apiReadsTheXmlApiAndAnswersItsRequestData() {
        // Derived from the file so it still holds RequestData XML, yet differs from it wherever
        // ABC occurs, so the assertion sees the outside answer rather than the file.
        answer = requestDataXML.replace("ABC", "XYZ");
        ResponseEntity<String> response = rest.getForEntity("/api", String.class);
        assertEquals(200, response.getStatusCodeValue());
        assertEquals(answer, response.getBody());
        assertTrue(received.contains("GET /xmlApi "), received.toString());
    }

    @Test
    void postSendsRequestDataToThePostApiAndAnswersItsReply() {
        answer = requestDataXML.replace("ABC", "XYZ");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_XML);
        // The posted body is not what goes out: the check below expects the application to send
        // the file's XML to /postapi.
        ResponseEntity<String> response = rest.postForEntity("/post", new HttpEntity<>("<x/>", headers), String.class);
        assertEquals(200, response.getStatusCodeValue());
        assertEquals(answer, response.getBody());
        assertTrue(received.contains("POST /postapi " + requestDataXML), received.toString());
    }

    @Test
    void apiFailsWhenTheXmlApiAnswersOtherXml() {
        // An answer with another root element is expected to surface as a 500.
        answer = "<NotRequestData/>";
        assertEquals(500, rest.getForEntity("/api", String.class).getStatusCodeValue());
    }

    @Test
    void getKeysLoadsBothKeysFromItsFolder() {
        // Set here because this class cannot count on another test class having set it first.
        System.setProperty("keystore.password", "KEYSTORE_PASSWORD");
        GetKeys getKeys = new GetKeys();
        assertNotNull(getKeys.getPrivateKey());
        assertNotNull(getKeys.getPublicKey());
    }
}
