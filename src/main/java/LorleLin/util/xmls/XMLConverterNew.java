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
     * JAXB-bindable. A null argument throws NullPointerException. A JAXB failure returns the text
     * "No Success" instead of throwing.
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
            e.printStackTrace();
        }
        return "No Success";
    }

    /**
     * Parses only RequestData XML and prints the result without returning it.
     */
    public void jaxXmltoObject(String xmlString) throws JAXBException {
        JAXBContext jaxbContext = JAXBContext.newInstance(RequestData.class);

        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        RequestData employee = (RequestData) jaxbUnmarshaller.unmarshal(new StringReader(xmlString));
        System.out.println(employee);
    }
}
