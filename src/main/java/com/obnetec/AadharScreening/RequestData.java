/*
 * A JAXB-bound record describing one image request, which XMLController sends and receives as XML.
 * With field access, JAXB maps each private field to an element of the same name and ignores the
 * accessors. The enum field is written as its constant name, such as MT3. The class is also
 * Serializable.
 */
package com.obnetec.AadharScreening;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RequestData")
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestData implements Serializable {
    private String  ParentCompany;
    private String ApplicationFormNo;
    private String RecordIdentifier;
    private String SourceSystem;
    private String ImageType;
    private String ImageData;
    /**
     * The field shares its name with the enum type. Wherever a value is expected, MaskingType
     * inside this class means the field, which is why setMaskingType can assign it without this.
     */
    private MaskingType MaskingType;
    private String AttachmentType;

    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling.
     */
    RequestData() {}

    /**
     * Sets only four fields, so ApplicationFormNo, RecordIdentifier, SourceSystem and
     * AttachmentType stay null. JAXB leaves null fields out of the marshalled XML.
     */
    RequestData(String parentCompany,  String imageType, String imageData,  MaskingType maskingType) {
        ParentCompany = parentCompany;
        ImageType = imageType;
        ImageData = imageData;
        MaskingType = maskingType;

    }

    public String getParentCompany() {
        return ParentCompany;
    }

    public String getApplicationFormNo() {
        return ApplicationFormNo;
    }

    public String getRecordIdentifier() {
        return RecordIdentifier;
    }

    public String getSourceSystem() {
        return SourceSystem;
    }

    public String getImageType() {
        return ImageType;
    }

    public String getImageData() {
        return ImageData;
    }

    public MaskingType getMaskingType() {
        return MaskingType;
    }

    public String getAttachmentType() {
        return AttachmentType;
    }

    public void setParentCompany(String ParentCompany) {
        this.ParentCompany = ParentCompany;
    }

    public void setApplicationFormNo(String ApplicationFormNo) {
        this.ApplicationFormNo = ApplicationFormNo;
    }

    public void setRecordIdentifier(String RecordIdentifier) {
        this.RecordIdentifier = RecordIdentifier;
    }

    public void setSourceSystem(String SourceSystem) {
        this.SourceSystem = SourceSystem;
    }

    public void setImageType(String ImageType) {
        this.ImageType = ImageType;
    }

    public void setImageData(String ImageData) {
        this.ImageData = ImageData;
    }

    public void setMaskingType(MaskingType maskingType) {
        MaskingType = maskingType;
    }

    public void setAttachmentType(String AttachmentType) {
        this.AttachmentType = AttachmentType;
    }
}
