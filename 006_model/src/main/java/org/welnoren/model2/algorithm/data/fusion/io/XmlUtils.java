/*
 * Static DOM helpers: building empty documents, parsing files, and writing documents to files or
 * strings through an indenting UTF-8 transformer. They also append and find child elements and
 * convert double arrays to and from space-separated text. Checked JAXP exceptions are rethrown
 * undeclared through Lombok's SneakyThrows. The child lookups look only at direct child elements,
 * never at deeper descendants.
 */
package org.welnoren.model2.algorithm.data.fusion.io;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import lombok.SneakyThrows;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The small DOM helpers shared by the fusion and rule base XML files.
 */
public final class XmlUtils {

	private XmlUtils() {
	}

	@SneakyThrows
	public static Document newDocument() {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	@SneakyThrows
	public static Document parse(File file) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The parser leaves entity references unexpanded and refuses any document with a DOCTYPE
		// declaration; setFeature throws if the JAXP implementation lacks that feature.
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(file);
	}

	@SneakyThrows
	public static void write(Document document, File file) {
		newTransformer().transform(new DOMSource(document), new StreamResult(file));
	}

	@SneakyThrows
	public static String toString(Document document) {
		StringWriter writer = new StringWriter();
		newTransformer().transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * A new transformer is built for each write or toString call, so no transformer is shared
	 * between calls.
	 */
	private static Transformer newTransformer() throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		return transformer;
	}

	public static Element addElement(Node parent, String name) {
		// Also accepts a Document as parent, whose getOwnerDocument is null, so write can place
		// the root element directly.
		Document document = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
		Element element = document.createElement(name);
		parent.appendChild(element);
		return element;
	}

	public static List<Element> getChildElements(Element parent, String name) {
		List<Element> elements = new ArrayList<>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			// A null name matches every child element; text and comment nodes are skipped.
			if (nodes.item(i) instanceof Element && (name == null || name.equals(nodes.item(i).getNodeName()))) {
				elements.add((Element) nodes.item(i));
			}
		}
		return elements;
	}

	public static Element getChildElement(Element parent, String name) {
		List<Element> elements = getChildElements(parent, name);
		// Returns null when there is no match; with several matches only the first in document
		// order is returned.
		return elements.isEmpty() ? null : elements.get(0);
	}

	public static String join(double[] values) {
		StringBuilder text = new StringBuilder();
		for (double value : values) {
			// Puts the separator only between values: {1, 2} gives "1.0 2.0", with no trailing
			// space.
			text.append(text.length() > 0 ? " " : "").append(value);
		}
		return text.toString();
	}

	public static double[] split(String text) {
		// Null or blank text gives an empty array; any token that is not a number throws
		// NumberFormatException.
		if (text == null || text.trim().isEmpty()) {
			return new double[0];
		}
		// Trimming and then splitting on runs of whitespace accepts several spaces or a line break
		// between values; for example, both still give {1.0, 2.0} for the numbers 1 and 2.
		String[] tokens = text.trim().split("\\s+");
		double[] values = new double[tokens.length];
		for (int i = 0; i < tokens.length; i++) {
			values[i] = Double.parseDouble(tokens[i]);
		}
		return values;
	}
}
