package com.obnetec.AadharScreening;

import LorleLin.util.xmls.XMLConverterNew;

import org.springframework.stereotype.Component;

/**
 * The converter that XMLController autowires; the conversion itself is XMLConverterNew's.
 */
@Component
public class XMLConvertor extends XMLConverterNew {
}
