/*
 * A JAXB-bound holder for four string values. Field access means JAXB reads and writes the fields
 * directly and names each element after its field: ApiToken, RequestId, SessionKey and
 * RequestData. The getters and setters play no part in marshalling.
 */
package com.obnetec.AadharScreening;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "A48AadhaarNumberMaskingRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class A48AadhaarNumberMaskingRequest {
    String ApiToken;
    String RequestId;
    String SessionKey;
    /**
     * This field is a String and is distinct from the RequestData class in the same package.
     */
    String RequestData;

    /**
     * JAXB creates instances through this no-argument constructor when unmarshalling.
     */
    A48AadhaarNumberMaskingRequest() {}

    /**
     * Sets all four fields in argument order. No value is checked for null.
     */
    A48AadhaarNumberMaskingRequest(String apiToken, String requestId, String sessionKey, String requestData) {
        ApiToken = apiToken;
        RequestId = requestId;
        SessionKey = sessionKey;
        RequestData = requestData;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String apiToken) {
        ApiToken = apiToken;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getSessionKey() {
        return SessionKey;
    }

    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }

    public String getRequestData() {
        return RequestData;
    }

    public void setRequestData(String requestData) {
        RequestData = requestData;
    }
}
