// Stand-in for FisPro's rule implementation.
package org.fispro.fis.rule;

import java.util.Arrays;

public class RuleModel implements Rule {

	private int[] premisses;

	private double[] conclusions;

	public RuleModel(int premisseSize, int conclusionSize) {
		this(new int[premisseSize], new double[conclusionSize]);
	}

	public RuleModel(int[] premisses, double[] conclusions) {
		this.premisses = premisses.clone();
		this.conclusions = conclusions.clone();
	}

	@Override
	public int getPremisseSize() {
		return premisses.length;
	}

	@Override
	public int getConclusionSize() {
		return conclusions.length;
	}

	@Override
	public int getPremisse(int index) {
		return premisses[index];
	}

	@Override
	public void setPremisse(int index, int value) {
		premisses[index] = value;
	}

	@Override
	public double getConclusion(int index) {
		return conclusions[index];
	}

	@Override
	public void setConclusion(int index, double value) {
		conclusions[index] = value;
	}

	@Override
	public void addPremisse(int index) {
		int[] values = new int[premisses.length + 1];
		System.arraycopy(premisses, 0, values, 0, index);
		System.arraycopy(premisses, index, values, index + 1, premisses.length - index);
		premisses = values;
	}

	@Override
	public void removePremisse(int index) {
		int[] values = new int[premisses.length - 1];
		System.arraycopy(premisses, 0, values, 0, index);
		System.arraycopy(premisses, index + 1, values, index, values.length - index);
		premisses = values;
	}

	@Override
	public void addConclusion(int index) {
		double[] values = new double[conclusions.length + 1];
		System.arraycopy(conclusions, 0, values, 0, index);
		System.arraycopy(conclusions, index, values, index + 1, conclusions.length - index);
		conclusions = values;
	}

	@Override
	public void removeConclusion(int index) {
		double[] values = new double[conclusions.length - 1];
		System.arraycopy(conclusions, 0, values, 0, index);
		System.arraycopy(conclusions, index + 1, values, index, values.length - index);
		conclusions = values;
	}

	@Override
	public String toString() {
		return Arrays.toString(premisses) + " -> " + Arrays.toString(conclusions);
	}
}
