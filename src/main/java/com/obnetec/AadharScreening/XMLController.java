/*
 * A Spring REST controller that relays XML between its own endpoints and two configured outside
 * URLs. Each handler sends a request with the JDK HttpClient and parses the reply body into
 * RequestData through the injected converter. It then marshals that object back to XML as its
 * response. Checked errors from URI parsing, sending or JAXB propagate out of the handlers.
 */
package com.obnetec.AadharScreening;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.xml.bind.JAXBException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both endpoints answer the RequestData that the outside API returned; /post sends it the same
 * fixed RequestData.
 */
@RestController
public class XMLController {
	@Autowired XMLConvertor xmlConvertor;
	/**
	 * Both URLs come from the application properties xml.api.url and post.api.url. A value that is
	 * not valid URI syntax makes every call fail with URISyntaxException.
	 */
	@Value("${xml.api.url}") String xmlApiUrl;
	@Value("${post.api.url}") String postApiUrl;
	@GetMapping(value = "/api",produces = MediaType.APPLICATION_XML_VALUE)
	public String xmlData() throws URISyntaxException, IOException, InterruptedException, JAXBException {
		HttpRequest request = HttpRequest.newBuilder()
				.uri(new URI(xmlApiUrl))
				.setHeader("Accept", MediaType.APPLICATION_XML_VALUE)
				.GET()
				.build();
		// A new client is built per call, and send blocks until the whole body has been read as a
		// String.
		HttpResponse<String> response = HttpClient.newBuilder()
				.build()
				.send(request, HttpResponse.BodyHandlers.ofString());
		// The reply is rebuilt from the parsed RequestData object rather than passed through as
		// received.
		RequestData responseData = xmlConvertor.jaxXmltoObject(response.body());

		return xmlConvertor.jaxbObjectToXML(responseData);

	}

	@PostMapping(value = "/post",consumes = MediaType.APPLICATION_XML_VALUE,produces = MediaType.APPLICATION_XML_VALUE)
	public String xmlPostData() throws URISyntaxException, IOException, InterruptedException, JAXBException {
		// The constructor order is parentCompany, imageType, imageData, maskingType. This yields
		// ParentCompany ABC, ImageType 1, ImageData AA and MaskingType MT3, with the other four
		// fields null and left out of the XML.
		RequestData requestData = new RequestData("ABC", "1","AA",	MaskingType.MT3);
		String xmlRequest=xmlConvertor.jaxbObjectToXML(requestData);
		HttpRequest request = HttpRequest.newBuilder()
				.uri(new URI(postApiUrl))
				.POST(HttpRequest.BodyPublishers.ofString(xmlRequest))
				.build();
		HttpResponse<String> response = HttpClient.newBuilder()
				.build()
				.send(request, HttpResponse.BodyHandlers.ofString());

		// The outside reply is parsed and re-marshalled the same way as in xmlData, so both
		// endpoints answer in RequestData form.
		RequestData responseData = xmlConvertor.jaxXmltoObject(response.body());

		return xmlConvertor.jaxbObjectToXML(responseData);
	}

}
