package LorleLin.webclient;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class ScreeningClient {
    /**
     * Posts to the URL in the system property screening.url and prints the status and the answer;
     * a failure is only printed.
     */
    public void xmlPostSync(String signedXML) {
        try {
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(new URI(System.getProperty("screening.url")))
                    .setHeader("Content-Type", "application/xml")
                    .POST(HttpRequest.BodyPublishers.ofString(signedXML))
                    .build();
            HttpResponse<String> response = HttpClient.newBuilder()
                    .build()
                    .send(request, HttpResponse.BodyHandlers.ofString());
            System.out.println(response.statusCode());
            System.out.println(response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
