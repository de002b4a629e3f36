package LorleLin.util.xmls;

import com.obnetec.AadharScreening.RequestData;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class XMLConverterNew {
    /**
     * Builds a new JAXB context from the runtime class on every call, so the object must be
     * JAXB-bindable. A null argument throws NullPointerException. A JAXB failure throws
     * IllegalStateException.
     */
    public String jaxbObjectToXML(Object requestData) {
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(requestData.getClass());


            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            // output pretty printed
            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

            StringWriter sw = new StringWriter();
            jaxbMarshaller.marshal(requestData, sw);

            return sw.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException("The object could not be marshalled to XML", e);
        }
    }

    /**
     * Parses only RequestData XML, prints the result and returns it.
     */
    public RequestData jaxXmltoObject(String xmlString) throws JAXBException {
        JAXBContext jaxbContext = JAXBContext.newInstance(RequestData.class);

        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        RequestData requestData = (RequestData) jaxbUnmarshaller.unmarshal(new StringReader(xmlString));
        System.out.println(requestData);
        return requestData;
    }
}
