/*
 * Observable, saveable rule base backed by three mutable lists. Each whole-list getter returns an
 * immutable snapshot, and each change fires its property with the snapshots from before and after.
 * Conclusion edits keep every rule's conclusion values aligned with the conclusion list.
 * Saveability compares the current XML form from RuleBaseXml with the form recorded by saved or
 * setInitialObject.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io.RuleBaseXml;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

public class RuleBaseModel extends Model implements RuleBase {

	/**
	 * Rules index premisses by position, so the order here is the order of each rule's premisse
	 * values.
	 */
	private List<Premisse> premisses = new ArrayList<>();

	private List<Conclusion> conclusions = new ArrayList<>();

	private List<Rule> rules = new ArrayList<>();

	private File file;

	/** The rule base as last opened or saved, in its XML form; saveable while it differs. */
	private String savedState;

	@Override
	public List<Premisse> getPremisses() {
		// Guava's copy rejects null elements, so none of the three lists may hold null.
		return ImmutableList.copyOf(premisses);
	}

	@Override
	public void setPremisses(List<Premisse> premisses) {
		List<Premisse> old = getPremisses();
		// Copied, so later changes to the caller's list do not reach this model.
		this.premisses = new ArrayList<>(premisses);
		firePropertyChange("premisses", old, getPremisses());
	}

	@Override
	public Premisse getPremisse(int index) {
		return premisses.get(index);
	}

	@Override
	public int getPremisseSize() {
		return premisses.size();
	}

	@Override
	public int indexOfPremisse(Premisse premisse) {
		return premisses.indexOf(premisse);
	}

	@Override
	public List<Conclusion> getConclusions() {
		return ImmutableList.copyOf(conclusions);
	}

	@Override
	public void setConclusions(List<Conclusion> conclusions) {
		List<Conclusion> old = getConclusions();
		this.conclusions = new ArrayList<>(conclusions);
		firePropertyChange("conclusions", old, getConclusions());
	}

	@Override
	public Conclusion getConclusion(int index) {
		return conclusions.get(index);
	}

	@Override
	public int getConclusionSize() {
		return conclusions.size();
	}

	@Override
	public int indexOfConclusion(Conclusion conclusion) {
		return conclusions.indexOf(conclusion);
	}

	@Override
	public void addConclusion(Conclusion conclusion) {
		List<Rule> oldRules = getRules();
		for (Rule rule : rules) {
			// The index passed is the position the new conclusion takes: with two conclusions,
			// each rule gets 2, then the conclusion lands at index 2.
			rule.addConclusion(conclusions.size());
		}
		List<Conclusion> old = getConclusions();
		conclusions.add(conclusion);
		firePropertyChange("conclusions", old, getConclusions());
		// Identity check: the rules were changed in place, so both snapshots hold the same rule
		// objects and would compare equal, which would otherwise suppress the event.
		firePropertyChange("rules", oldRules, getRules(), true);
	}

	@Override
	public void removeConclusion(Conclusion conclusion) {
		int index = conclusions.indexOf(conclusion);
		// An unknown conclusion leaves rules and conclusions untouched and fires nothing.
		if (index < 0) {
			return;
		}
		List<Rule> oldRules = getRules();
		for (Rule rule : rules) {
			// Rules are updated before the conclusion list changes, so both use the same index.
			rule.removeConclusion(index);
		}
		List<Conclusion> old = getConclusions();
		conclusions.remove(index);
		firePropertyChange("conclusions", old, getConclusions());
		firePropertyChange("rules", oldRules, getRules(), true);
	}

	@Override
	public List<Rule> getRules() {
		return ImmutableList.copyOf(rules);
	}

	@Override
	public void setRules(List<Rule> rules) {
		List<Rule> old = getRules();
		// A copy, so an immutable list (as generated rules are) can still grow and shrink here.
		this.rules = new ArrayList<>(rules);
		firePropertyChange("rules", old, getRules());
	}

	@Override
	public void addRule(Rule rule) {
		List<Rule> old = getRules();
		rules.add(rule);
		firePropertyChange("rules", old, getRules());
	}

	@Override
	public void removeRule(int index) {
		List<Rule> old = getRules();
		// An out-of-range index throws before any event fires.
		rules.remove(index);
		firePropertyChange("rules", old, getRules());
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public boolean isSaveable() {
		// An empty rule base is never saveable; otherwise it is saveable while its XML differs
		// from the recorded form, including before anything was recorded.
		return !rules.isEmpty() && !RuleBaseXml.toXml(this).equals(savedState);
	}

	@Override
	public void saved() {
		savedState = RuleBaseXml.toXml(this);
	}

	@Override
	public void setInitialObject(Object object) {
		// Records the XML of the given rule base, or of this one when the object is not a rule
		// base, null included.
		savedState = RuleBaseXml.toXml(object instanceof RuleBase ? (RuleBase) object : this);
	}

	@Override
	public void release() {
	}
}
