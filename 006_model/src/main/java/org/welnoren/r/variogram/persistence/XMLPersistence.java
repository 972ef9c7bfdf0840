/*
 * Writes a fitting to an XML file and reads one back, through one shared instance. Export builds a
 * DOM tree of four child elements and writes it indented; import parses with external entities and
 * DTDs turned off, checks the root tag, and reads each child's trimmed text into a new Fitting.
 * The element names tie the two directions together.
 */
package org.welnoren.r.variogram.persistence;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * A ".variogram" file: a fitted variogram model, as
 * {@code <variogram><method>Sph</method><nugget>..</nugget><sill>..</sill><a1>..</a1></variogram>}
 * (gstat model code, nugget, partial sill and range, numbers as Java writes doubles).
 */
public class XMLPersistence {

	private static final XMLPersistence INSTANCE = new XMLPersistence();

	public static XMLPersistence getInstance() {
		return INSTANCE;
	}

	/**
	 * The fitting's own values, as the variogram dialog shows them.
	 */
	public void exportTo(Fitting fitting, File file) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element variogram = document.createElement("variogram");
		document.appendChild(variogram);
		append(document, variogram, "method", fitting.getMethod());
		// Double.toString round-trips through parseDouble, so import gets the exact value back,
		// e.g. 0.1 stays 0.1.
		append(document, variogram, "nugget", Double.toString(fitting.getNugget()));
		append(document, variogram, "sill", Double.toString(fitting.getSill()));
		// The range is stored under a1, the name import reads.
		append(document, variogram, "a1", Double.toString(fitting.getRange()));
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Indentation only changes layout; import trims each text, so the added whitespace does no
		// harm.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(file));
	}

	private static void append(Document document, Element parent, String name, String text) {
		Element element = document.createElement(name);
		element.setTextContent(text);
		parent.appendChild(element);
	}

	public Fitting importFrom(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// These features stop the parser from fetching entities or a DTD named in the file;
		// setFeature throws when the parser doesn't support one.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setXIncludeAware(false);
		Element variogram = factory.newDocumentBuilder().parse(file).getDocumentElement();
		// Any other root element fails with an exception naming the file.
		if (!"variogram".equals(variogram.getTagName())) {
			throw new IllegalArgumentException(String.format("'%s' is not a variogram file", file.getName()));
		}
		Fitting fitting = new Fitting();
		fitting.setMethod(text(variogram, "method"));
		// Text that isn't a number fails here with NumberFormatException.
		fitting.setNugget(Double.parseDouble(text(variogram, "nugget")));
		fitting.setSill(Double.parseDouble(text(variogram, "sill")));
		fitting.setRange(Double.parseDouble(text(variogram, "a1")));
		// The file holds no curve, so the attached result has empty arrays and is marked
		// converged.
		fitting.setFittingResult(new FittingResult(fitting.getMethod(), fitting.getNugget(), fitting.getSill(),
				fitting.getRange(), true, new double[0], new double[0]));
		return fitting;
	}

	private static String text(Element parent, String name) {
		// A missing element fails with an exception naming it rather than a NullPointerException.
		if (parent.getElementsByTagName(name).getLength() == 0) {
			throw new IllegalArgumentException(String.format("No '%s' in the variogram file", name));
		}
		// The first match wins, searched at any depth under the root.
		return parent.getElementsByTagName(name).item(0).getTextContent().trim();
	}
}
