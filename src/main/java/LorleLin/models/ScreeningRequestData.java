package LorleLin.models;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The request that the SDK screens; field access names each element after its capitalised field.
 */
@XmlRootElement(name = "ScreeningRequestData")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScreeningRequestData {
    String RecordIdentifier;
    String ApplicationFormNo;
    String FirstName;
    String Nationality;
    String LastName;

    /**
     * JAXB needs this no-argument constructor.
     */
    ScreeningRequestData() {}

    public ScreeningRequestData(String recordIdentifier, String applicationFormNo, String firstName, String nationality, String lastName) {
        RecordIdentifier = recordIdentifier;
        ApplicationFormNo = applicationFormNo;
        FirstName = firstName;
        Nationality = nationality;
        LastName = lastName;
    }
}
