/*
 * Converts a data fusion to and from a DOM tree. Writing emits every input, then every aggregate
 * with its variables named and one operator child. Reading rebuilds the inputs first, then creates
 * all aggregates, then links each aggregate's variables by name through a single name map and
 * parses its operator. Inputs and aggregates share that map, so a name used twice resolves to the
 * entry made last. Attributes are resolved by a function the caller passes in, which decides how
 * an unknown attribute name is handled.
 */
package org.welnoren.model2.algorithm.data.fusion.io;

import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.addElement;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.getChildElement;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.getChildElements;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.join;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.split;

import com.google.common.primitives.Doubles;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.MfFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io.RuleBaseXml;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The XML form of a data fusion: inputs (attribute by name, MF), then aggregates naming their
 * variables, each with its operator ({@code wam}, {@code owa} or {@code fis} holding a .fis file
 * or a rule base).
 */
public final class FusionXml {

	/**
	 * Root element name; FusionFileValidator also checks it to recognise fusion files.
	 */
	public static final String DATA_FUSION = "dataFusion";

	private FusionXml() {
	}

	/**
	 * Builds a standalone document around write, so the returned text has dataFusion as its root
	 * element.
	 */
	public static String toXml(DataFusion dataFusion) {
		Document document = XmlUtils.newDocument();
		write(document, dataFusion);
		return XmlUtils.toString(document);
	}

	/**
	 * Appends the fusion under the given parent and returns the new element; the parent may be the
	 * document itself, in which case dataFusion becomes the root.
	 */
	public static Element write(Node parent, DataFusion dataFusion) {
		Element element = addElement(parent, DATA_FUSION);
		for (Input input : dataFusion.getInputs()) {
			Element inputElement = addElement(element, "input");
			setAttribute(inputElement, "name", input.getName());
			setAttribute(inputElement, "attribute", input.getAttribute() != null ? input.getAttribute().getName() : null);
			Mf mf = input.getMf();
			if (mf != null) {
				Element mfElement = addElement(inputElement, "mf");
				mfElement.setAttribute("type", mf.getType());
				setAttribute(mfElement, "name", mf.getName());
				// Parameters are written as space-separated doubles, e.g. {0, 0.5, 1} becomes "0.0
				// 0.5 1.0", which split reads back into the same values.
				mfElement.setAttribute("parameters", join(mf.getParameters()));
			}
		}
		for (Aggregate aggregate : dataFusion.getAggregates()) {
			Element aggregateElement = addElement(element, "aggregate");
			setAttribute(aggregateElement, "name", aggregate.getName());
			for (Variable variable : aggregate.getVariables()) {
				// Variables are written by name only, so names must be unique among inputs and
				// aggregates for read to link them back correctly.
				addElement(aggregateElement, "variable").setAttribute("name", variable.getName());
			}
			writeOperator(aggregateElement, aggregate.getOperator());
		}
		return element;
	}

	/**
	 * Omits the XML attribute for a null value; read detects the absence with hasAttribute, for
	 * example for an MF name or a file path.
	 */
	private static void setAttribute(Element element, String name, String value) {
		if (value != null) {
			element.setAttribute(name, value);
		}
	}

	private static void writeOperator(Element parent, Operator operator) {
		// Both weighted kinds share one branch: an OWA is written as owa and every other weighted
		// operator as wam, with weights joined like MF parameters.
		if (operator instanceof WeightedOperator) {
			addElement(parent, operator instanceof OWA ? "owa" : "wam").setAttribute("weights",
					join(Doubles.toArray(((WeightedOperator) operator).getWeights())));
		} else if (operator instanceof Fis) {
			Element fisElement = addElement(parent, "fis");
			FisSource source = ((Fis) operator).getSource();
			// A file source keeps only its path and output index, and the .fis content itself is
			// not embedded. A rule base source instead embeds its whole rule base.
			if (source instanceof FileSource) {
				FileSource fileSource = (FileSource) source;
				Element fileElement = addElement(fisElement, "file");
				setAttribute(fileElement, "path", fileSource.getFile() != null ? fileSource.getFile().getPath() : null);
				// Always written, because readOperator parses it with Integer.parseInt and fails
				// without a number.
				fileElement.setAttribute("output", String.valueOf(fileSource.getOutput()));
			} else if (source instanceof RuleBaseSource) {
				RuleBaseSource ruleBaseSource = (RuleBaseSource) source;
				if (ruleBaseSource.getConclusion() != null) {
					fisElement.setAttribute("conclusion", ruleBaseSource.getConclusion().getName());
				}
				// The rule base is nested inside the fis element, where readOperator looks for it
				// under RuleBaseXml.RULE_BASE.
				RuleBaseXml.write(fisElement, ruleBaseSource.getRuleBase());
			}
		}
	}

	/**
	 * Reads a data fusion for the feature source; attributes are looked up by name.
	 */
	public static DataFusion read(Element element, FeatureSource featureSource,
			Function<String, Attribute> attributes) {
		// One map for inputs and aggregates, keyed by name; aggregate variables are resolved only
		// through it, and insertion order is kept.
		Map<String, Variable> variables = new LinkedHashMap<>();
		List<Input> inputs = new ArrayList<>();
		for (Element inputElement : getChildElements(element, "input")) {
			Input input = new InputModel();
			input.setName(inputElement.getAttribute("name"));
			String attributeName = inputElement.getAttribute("attribute");
			// The caller's function decides what an unknown name gives; only a null result aborts
			// reading.
			Attribute attribute = attributes.apply(attributeName);
			if (attribute == null) {
				throw new IllegalArgumentException("No attribute " + attributeName + " in " + featureSource.getName());
			}
			input.setAttribute(attribute);
			Element mfElement = getChildElement(inputElement, "mf");
			// Without an mf child the input keeps a null MF, matching write, which omits the
			// element for a null MF.
			if (mfElement != null) {
				// The name is passed only when the attribute is present, so an MF written without
				// a name is read back with a null name.
				input.setMf(MfFactory.createMf(mfElement.getAttribute("type"),
						mfElement.hasAttribute("name") ? mfElement.getAttribute("name") : null,
						split(mfElement.getAttribute("parameters"))));
			}
			inputs.add(input);
			// A later input or aggregate with the same name replaces this entry in the map, while
			// the inputs list still keeps both inputs.
			variables.put(input.getName(), input);
		}
		// Aggregates may name aggregates written after them: all are created before they are linked.
		List<Element> aggregateElements = getChildElements(element, "aggregate");
		List<Aggregate> aggregates = new ArrayList<>();
		// First pass: creates and registers every aggregate before any variable is resolved.
		for (Element aggregateElement : aggregateElements) {
			Aggregate aggregate = new AggregateModel();
			aggregate.setName(aggregateElement.getAttribute("name"));
			aggregates.add(aggregate);
			variables.put(aggregate.getName(), aggregate);
		}
		// Second pass: index a pairs each aggregate with the element it was created from. For
		// example, if aggregate A names aggregate B written after it, B is already in the map from
		// the first pass.
		for (int a = 0; a < aggregates.size(); a++) {
			List<Variable> aggregateVariables = new ArrayList<>();
			for (Element variableElement : getChildElements(aggregateElements.get(a), "variable")) {
				Variable variable = variables.get(variableElement.getAttribute("name"));
				// An unknown variable name aborts the whole read, and no partial fusion is
				// returned.
				if (variable == null) {
					throw new IllegalArgumentException("No variable " + variableElement.getAttribute("name"));
				}
				aggregateVariables.add(variable);
			}
			aggregates.get(a).setVariables(aggregateVariables);
			aggregates.get(a).setOperator(readOperator(aggregateElements.get(a)));
		}
		DataFusion dataFusion = new DataFusionModel(featureSource);
		dataFusion.setInputs(inputs);
		dataFusion.setAggregates(aggregates);
		dataFusion.saved();
		return dataFusion;
	}

	/**
	 * Tries wam, then owa, then fis, taking the first child of each name; an aggregate holding
	 * several operator elements gets the first kind found in that order.
	 */
	private static Operator readOperator(Element aggregateElement) {
		Element wam = getChildElement(aggregateElement, "wam");
		if (wam != null) {
			// Weights come back in written order; an empty weights value gives an empty list,
			// which WeightsValidator then reports as a size mismatch for any aggregate with
			// variables.
			return new WAMModel(Doubles.asList(split(wam.getAttribute("weights"))));
		}
		Element owa = getChildElement(aggregateElement, "owa");
		if (owa != null) {
			return new OWAModel(Doubles.asList(split(owa.getAttribute("weights"))));
		}
		Element fisElement = getChildElement(aggregateElement, "fis");
		if (fisElement == null) {
			throw new IllegalArgumentException("No operator in aggregate " + aggregateElement.getAttribute("name"));
		}
		Fis fis = new FisModel();
		Element fileElement = getChildElement(fisElement, "file");
		// A file child selects a file source. Otherwise the operator gets a rule base source even
		// when there is no rule base element, and in that case no rule base is set here.
		if (fileElement != null) {
			FileSource fileSource = new FileSourceModel();
			if (fileElement.hasAttribute("path")) {
				fileSource.setFile(new File(fileElement.getAttribute("path")));
			}
			// The output attribute is required: a missing or non-numeric value throws
			// NumberFormatException and aborts the read.
			fileSource.setOutput(Integer.parseInt(fileElement.getAttribute("output")));
			fis.setSource(fileSource);
		} else {
			RuleBaseSource ruleBaseSource = new RuleBaseSourceModel();
			Element ruleBaseElement = getChildElement(fisElement, RuleBaseXml.RULE_BASE);
			if (ruleBaseElement != null) {
				RuleBase ruleBase = RuleBaseXml.read(ruleBaseElement);
				ruleBaseSource.setRuleBase(ruleBase);
				String conclusion = fisElement.getAttribute("conclusion");
				// The conclusion is matched by name over all conclusions without stopping, so with
				// duplicate names the last match wins.
				for (int c = 0; c < ruleBase.getConclusionSize(); c++) {
					if (ruleBase.getConclusion(c).getName().equals(conclusion)) {
						ruleBaseSource.setConclusion(ruleBase.getConclusion(c));
					}
				}
			}
			fis.setSource(ruleBaseSource);
		}
		return fis;
	}
}
