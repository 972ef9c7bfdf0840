/*
 * Converts a rule base to and from its XML element and string forms. write emits premisses, then
 * conclusions, then rules, each rule as space-separated premisse indices and joined conclusion
 * values. read rebuilds a new RuleBaseModel from those elements and marks it saved. toXml gives
 * the string that RuleBaseModel records and compares to decide whether it is saveable.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io;

import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.addElement;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.getChildElements;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.join;
import static org.welnoren.model2.algorithm.data.fusion.io.XmlUtils.split;

import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.welnoren.model2.algorithm.data.fusion.io.XmlUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.AbstractConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;

/**
 * The XML form of a rule base:
 * {@code <ruleBase><premisse name="x" granularity="2"/><crispConclusion name="c"/>
 * <fuzzyConclusion name="f" granularity="3"/><rule premisses="1 2" conclusions="0.5 1"/></ruleBase>}.
 */
public final class RuleBaseXml {

	/**
	 * The root element name, also passed to the file validator as the expected root.
	 */
	public static final String RULE_BASE = "ruleBase";

	private RuleBaseXml() {
	}

	public static String toXml(RuleBase ruleBase) {
		// A fresh document on each call, so successive calls do not accumulate elements.
		Document document = XmlUtils.newDocument();
		write(document, ruleBase);
		return XmlUtils.toString(document);
	}

	public static Element write(Node parent, RuleBase ruleBase) {
		// The parent may be a document, as in toXml and the exporter, or an element of a larger
		// document.
		Element element = addElement(parent, RULE_BASE);
		for (Premisse premisse : ruleBase.getPremisses()) {
			Element premisseElement = addElement(element, "premisse");
			premisseElement.setAttribute("name", premisse.getName());
			premisseElement.setAttribute("granularity", String.valueOf(premisse.getGranularity()));
		}
		for (Conclusion conclusion : ruleBase.getConclusions()) {
			Element conclusionElement;
			// Only fuzzy conclusions carry a granularity; every other conclusion is written as
			// crisp.
			if (conclusion instanceof FuzzyConclusion) {
				conclusionElement = addElement(element, "fuzzyConclusion");
				conclusionElement.setAttribute("granularity",
						String.valueOf(((FuzzyConclusion) conclusion).getGranularity()));
			} else {
				conclusionElement = addElement(element, "crispConclusion");
			}
			conclusionElement.setAttribute("name", conclusion.getName());
		}
		for (Rule rule : ruleBase.getRules()) {
			Element ruleElement = addElement(element, "rule");
			StringBuilder premisses = new StringBuilder();
			for (int i = 0; i < rule.getPremisseSize(); i++) {
				// Values are separated by single spaces: premisse values 1, 0 and 3 give "1 0 3".
				premisses.append(i > 0 ? " " : "").append(rule.getPremisse(i));
			}
			double[] conclusions = new double[rule.getConclusionSize()];
			for (int c = 0; c < conclusions.length; c++) {
				conclusions[c] = rule.getConclusion(c);
			}
			ruleElement.setAttribute("premisses", premisses.toString());
			ruleElement.setAttribute("conclusions", join(conclusions));
		}
		return element;
	}

	public static RuleBase read(Element element) {
		RuleBase ruleBase = new RuleBaseModel();
		List<Premisse> premisses = new ArrayList<>();
		List<Conclusion> conclusions = new ArrayList<>();
		List<Rule> rules = new ArrayList<>();
		// Children are sorted by element name into three lists, so order is kept within each kind
		// while the kinds may be interleaved.
		for (Element child : getChildElements(element, null)) {
			switch (child.getNodeName()) {
			case "premisse":
				// A missing or non-numeric granularity makes parseInt throw NumberFormatException.
				premisses.add(new PremisseModel(child.getAttribute("name"),
						Integer.parseInt(child.getAttribute("granularity"))));
				break;
			case "crispConclusion":
				conclusions.add(named(new CrispConclusionModel(), child));
				break;
			case "fuzzyConclusion":
				FuzzyConclusionModel fuzzyConclusion = named(new FuzzyConclusionModel(), child);
				fuzzyConclusion.setGranularity(Integer.parseInt(child.getAttribute("granularity")));
				conclusions.add(fuzzyConclusion);
				break;
			case "rule":
				double[] premisseValues = split(child.getAttribute("premisses"));
				int[] rulePremisses = new int[premisseValues.length];
				for (int i = 0; i < rulePremisses.length; i++) {
					// split yields doubles, and the cast truncates toward zero, so "2" becomes 2.
					rulePremisses[i] = (int) premisseValues[i];
				}
				rules.add(new RuleModel(rulePremisses, split(child.getAttribute("conclusions"))));
				break;
			default:
				// Any other element name aborts the whole read, and no partial rule base is
				// returned.
				throw new IllegalArgumentException("Unexpected element in a rule base: " + child.getNodeName());
			}
		}
		ruleBase.setPremisses(premisses);
		ruleBase.setConclusions(conclusions);
		ruleBase.setRules(rules);
		// saved comes after the three setters so the recorded XML covers everything read;
		// isSaveable then stays false until an edit.
		ruleBase.saved();
		return ruleBase;
	}

	/**
	 * Sets the name from the name attribute and returns the same instance typed as its own class,
	 * so a FuzzyConclusionModel keeps setGranularity in reach.
	 */
	private static <C extends AbstractConclusion> C named(C conclusion, Element element) {
		conclusion.setName(element.getAttribute("name"));
		return conclusion;
	}
}
