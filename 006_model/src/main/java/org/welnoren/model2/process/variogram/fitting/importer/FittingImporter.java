package org.welnoren.model2.process.variogram.fitting.importer;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.stereotype.Component;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;

/**
 * Reads a fitting from a ".variogram" file, as the variogram dialog saves it:
 * {@code <variogram><method>Sph</method><nugget>..</nugget><sill>..</sill><a1>..</a1></variogram>}.
 * A model code the program cannot krige with gives a fitting without method.
 */
@Component("fittingImporter")
public class FittingImporter {

	public Fitting importFrom(File file) throws Exception {
		Element variogram = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		if (!"variogram".equals(variogram.getTagName())) {
			throw new IllegalArgumentException(String.format("'%s' is not a variogram file", file.getName()));
		}
		return new Fitting(FittingMethod.getFittingMethod(getText(variogram, "method")),
				Double.parseDouble(getText(variogram, "nugget")), Double.parseDouble(getText(variogram, "sill")),
				Double.parseDouble(getText(variogram, "a1")));
	}

	private static String getText(Element parent, String name) {
		NodeList elements = parent.getElementsByTagName(name);
		if (elements.getLength() == 0) {
			throw new IllegalArgumentException(String.format("No '%s' in the variogram file", name));
		}
		return elements.item(0).getTextContent().trim();
	}
}
