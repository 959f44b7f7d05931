// Stand-in for the SDK's native document metadata bridge: reads and writes the info dictionary and the XMP packet through PDFBox.
package com.pspdfkit.internal.jni;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes a document's metadata through PDFBox: the document information dictionary,
 * whose values toNative and toCos convert between COS objects and NativePDFObject, and the
 * catalog's XMP packet, handled as a namespace-aware DOM. Each XMP call parses the packet anew
 * from the catalog, or builds an empty rdf:RDF holding one rdf:Description when the catalog has
 * none, so a read sees the latest write. setInXMP serialises the edited DOM and installs it as a
 * new metadata stream. The public methods are synchronized on the instance and ignore their
 * trailing int arguments.
 */
public final class NativeDocumentMetadata {
    private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    private final PDDocument document;

    private NativeDocumentMetadata(PDDocument document) { this.document = document; }

    public static NativeDocumentMetadata create(NativeDocument document) {
        return new NativeDocumentMetadata(document.pdDocument());
    }

    private COSDictionary info() { return document.getDocumentInformation().getCOSObject(); }

    public synchronized NativePDFObject getFromPDF(String key, int unused) {
        return toNative(info().getDictionaryObject(COSName.getPDFName(key)));
    }

    public synchronized void setInPDF(String key, NativePDFObject value, int unused) {
        info().setItem(COSName.getPDFName(key), toCos(value));
    }

    public synchronized ArrayList<String> getTopLevelKeysFromPDF(int unused) {
        ArrayList<String> keys = new ArrayList<>();
        for (COSName name : info().keySet()) keys.add(name.getName());
        return keys;
    }

    static NativePDFObject toNative(COSBase base) {
        if (base instanceof COSObject) base = ((COSObject) base).getObject();
        if (base == null || base instanceof COSNull) return null;
        if (base instanceof COSBoolean) return NativePDFObject.createBool(((COSBoolean) base).getValue());
        if (base instanceof COSInteger) return NativePDFObject.createInteger(((COSInteger) base).longValue());
        if (base instanceof COSNumber) return NativePDFObject.createDouble(((COSNumber) base).floatValue());
        if (base instanceof COSString) return NativePDFObject.createString(((COSString) base).getString());
        if (base instanceof COSName) return NativePDFObject.createName(((COSName) base).getName());
        if (base instanceof COSArray) {
            List<NativePDFObject> list = new ArrayList<>();
            for (COSBase item : (COSArray) base) list.add(toNative(item));
            return NativePDFObject.createArray(list);
        }
        if (base instanceof COSDictionary) {
            Map<String, NativePDFObject> map = new HashMap<>();
            for (Map.Entry<COSName, COSBase> entry : ((COSDictionary) base).entrySet()) {
                map.put(entry.getKey().getName(), toNative(entry.getValue()));
            }
            return NativePDFObject.createDictionary(map);
        }
        return NativePDFObject.createNull();
    }

    static COSBase toCos(NativePDFObject value) {
        if (value == null) return null;
        switch (value.type()) {
            case BOOLEAN: return COSBoolean.getBoolean(value.booleanValue());
            case INTEGER: return COSInteger.get(value.integerValue());
            case DOUBLE: return new COSFloat((float) value.doubleValue());
            case STRING: return new COSString(value.stringValue());
            case NAME: return COSName.getPDFName(value.stringValue());
            case ARRAY: {
                COSArray array = new COSArray();
                for (NativePDFObject item : value.arrayValue()) array.add(item == null ? COSNull.NULL : toCos(item));
                return array;
            }
            case DICTIONARY: {
                COSDictionary dictionary = new COSDictionary();
                for (Map.Entry<String, NativePDFObject> entry : value.dictionaryValue().entrySet()) {
                    dictionary.setItem(COSName.getPDFName(entry.getKey()), toCos(entry.getValue()));
                }
                return dictionary;
            }
            default: return COSNull.NULL;
        }
    }

    private Document xmp() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        PDMetadata metadata = document.getDocumentCatalog().getMetadata();
        if (metadata == null) {
            Document packet = factory.newDocumentBuilder().newDocument();
            Element rdf = packet.createElementNS(RDF, "rdf:RDF");
            packet.appendChild(rdf);
            Element description = packet.createElementNS(RDF, "rdf:Description");
            description.setAttributeNS(RDF, "rdf:about", "");
            rdf.appendChild(description);
            return packet;
        }
        try (InputStream in = metadata.exportXMPMetadata()) {
            return factory.newDocumentBuilder().parse(in);
        }
    }

    /** The value under namespace and key, as an element or as an attribute of a description; a list for rdf:li items. */
    public synchronized NativePDFObject getFromXMP(String key, String namespace, int unused) {
        try {
            Document packet = xmp();
            NodeList elements = packet.getElementsByTagNameNS(namespace, key);
            if (elements.getLength() > 0) {
                Element element = (Element) elements.item(0);
                NodeList items = element.getElementsByTagNameNS(RDF, "li");
                if (items.getLength() == 0) return NativePDFObject.createString(element.getTextContent().trim());
                List<NativePDFObject> list = new ArrayList<>();
                for (int i = 0; i < items.getLength(); i++) list.add(NativePDFObject.createString(items.item(i).getTextContent().trim()));
                return NativePDFObject.createArray(list);
            }
            NodeList descriptions = packet.getElementsByTagNameNS(RDF, "Description");
            for (int i = 0; i < descriptions.getLength(); i++) {
                Element description = (Element) descriptions.item(i);
                if (description.hasAttributeNS(namespace, key)) return NativePDFObject.createString(description.getAttributeNS(namespace, key));
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("XMP metadata cannot be read", e);
        }
    }

    /** Replaces the value under namespace and key with the record's single value, or removes it when there is none. */
    public synchronized void setInXMP(String key, NativeXMPMetadataRecord record, String namespace, String prefix, int unused) {
        try {
            Document packet = xmp();
            Element description = (Element) packet.getElementsByTagNameNS(RDF, "Description").item(0);
            NodeList old = packet.getElementsByTagNameNS(namespace, key);
            for (int i = old.getLength() - 1; i >= 0; i--) old.item(i).getParentNode().removeChild(old.item(i));
            description.removeAttributeNS(namespace, key);
            if (record.getSingleValue() != null) {
                description.appendChild(packet.createElementNS(namespace, prefix + ":" + key)).setTextContent(record.getSingleValue());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(packet), new StreamResult(out));
            PDMetadata metadata = new PDMetadata(document, new ByteArrayInputStream(out.toByteArray()));
            document.getDocumentCatalog().setMetadata(metadata);
        } catch (Exception e) {
            throw new IllegalStateException("XMP metadata cannot be written", e);
        }
    }
}
