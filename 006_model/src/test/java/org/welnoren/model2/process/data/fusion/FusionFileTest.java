/*
 * Round-trips a data fusion through its XML file: the exporter writes inputs, aggregates and the
 * FIS rule base, the validator checks the file, and the importer rebuilds the model against the
 * same feature source, restoring shared objects rather than copies. Further tests check that a
 * deep clone keeps those links and its change events, and that files of other kinds are refused.
 */
package org.welnoren.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.aggregate;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.attribute;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.inf;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.input;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.source;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.sup;

import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.fispro.fis.caching.FisCacheBuilder;
import org.junit.jupiter.api.Test;
import org.util.cloning.ClonerUtils;
import org.junit.jupiter.api.io.TempDir;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.io.FusionFileExporter;
import org.welnoren.model2.algorithm.data.fusion.io.FusionFileImporter;
import org.welnoren.model2.algorithm.data.fusion.io.FusionFileValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io.RuleBaseFileExporter;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.feature.source.FeatureSource;

class FusionFileTest {

	@TempDir
	Path folder;

	@Test
	void savedFusionOpensAsItWas() throws Exception {
		FeatureSource source = source(ImmutableList.of("a", "b"), new Object[] { 1.0, 2.0 });
		Input a = input("A", attribute(source, "a"), sup(0, 10));
		// Parameter 2 of B's membership function must read back as 3.
		Input b = input("B", attribute(source, "b"), inf(1, 3));
		Aggregate w = aggregate("W", new WAMModel(ImmutableList.of(0.25, 0.75)), a, b);
		// O lists b before a, so variable order must survive the round trip.
		Aggregate o = aggregate("O", new OWAModel(ImmutableList.of(0.8, 0.2)), b, a);
		// Written before the aggregates it combines.
		Aggregate f = aggregate("F", DataFusionProcessTest.fis(w, o), w, o);
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		// The reopened list keeps this order, so index 0 is F and index 2 is O.
		dataFusion.setAggregates(ImmutableList.of(f, w, o));
		// A new model counts as unsaved; exporting and then calling saved clears the flag.
		assertTrue(dataFusion.isSaveable());
		File file = folder.resolve("field-fusion.xml").toFile();
		new FusionFileExporter(dataFusion).exportTo(file);
		dataFusion.saved();
		assertFalse(dataFusion.isSaveable());

		// The same import cache is handed to the validator and to the importer.
		LoadingCache<File, Object> importCache = new DataFusionConfiguration().importCache();
		assertTrue(new FusionFileValidator(importCache).validate(file).isEmpty());
		// Opening needs the feature source so inputs can be linked back to its attributes.
		DataFusion opened = new FusionFileImporter(source, FisCacheBuilder.getFisCacheInstance(), importCache)
				.importFrom(file);

		Input openedB = opened.getInputs().get(1);
		// assertSame: the input holds the source's own attribute object.
		assertSame(source.getDataAttributes().get(1), openedB.getAttribute());
		assertEquals(3, openedB.getMf().getParameter(2), 0);
		Aggregate openedF = opened.getAggregates().get(0);
		Aggregate openedO = opened.getAggregates().get(2);
		// Links are object identities: F's second variable is the opened O itself, and O's first
		// is B.
		assertSame(openedO, openedF.getVariables().get(1));
		assertSame(openedB, openedO.getVariables().get(0));
		assertEquals(ImmutableList.of(0.8, 0.2), ((OWA) openedO.getOperator()).getWeights());
		RuleBaseSource ruleBaseSource = (RuleBaseSource) ((Fis) openedF.getOperator()).getSource();
		assertEquals(4, ruleBaseSource.getRuleBase().getRules().size());
		// Rule two keeps its crisp conclusion 0.5, and the chosen conclusion stays c.
		assertEquals(0.5, ruleBaseSource.getRuleBase().getRules().get(1).getConclusion(0), 0);
		assertEquals("c", ruleBaseSource.getConclusion().getName());
		// A freshly opened fusion has nothing to save and remembers its file.
		assertFalse(opened.isSaveable());
		assertEquals(file, opened.getFile());
	}

	@Test
	void theDialogsCopyOfAFusionKeepsItsLinks() {
		FeatureSource source = source(ImmutableList.of("a", "b"), new Object[] { 1.0, 2.0 });
		Input a = input("A", attribute(source, "a"), sup(0, 10));
		Input b = input("B", attribute(source, "b"), inf(1, 3));
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		dataFusion.setAggregates(ImmutableList.of(aggregate("W", new WAMModel(ImmutableList.of(0.5, 0.5)), a, b)));
		DataFusion copy = ClonerUtils.deepClone(dataFusion);
		// In the deep copy the aggregate refers to the copied input, not the original, so the two
		// stay shared.
		assertSame(copy.getInputs().get(1), copy.getAggregates().get(0).getVariables().get(1));
		// Only equality is asked of the copied attribute, not identity.
		assertEquals(source.getDataAttributes().get(1), copy.getInputs().get(1).getAttribute());
		// An input edited in place is told as a change of the aggregates.
		boolean[] changed = { false };
		// The one-element array lets the lambda set a flag the test reads afterwards.
		copy.addPropertyChangeListener("aggregates", evt -> changed[0] = true);
		copy.getInputs().get(0).setMf(sup(0, 5));
		assertTrue(changed[0]);
	}

	@Test
	void fusionFileValidatorRejectsOtherFiles() throws Exception {
		LoadingCache<File, Object> importCache = new DataFusionConfiguration().importCache();
		File ruleBaseFile = folder.resolve("rules.xml").toFile();
		new RuleBaseFileExporter(new org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseModel())
				.exportTo(ruleBaseFile);
		// A rule base file is XML of another kind, and plain text is not XML at all; both are
		// refused.
		assertTrue(new FusionFileValidator(importCache).validate(ruleBaseFile).hasErrors());
		File text = Files.writeString(folder.resolve("notes.xml"), "not xml").toFile();
		assertTrue(new FusionFileValidator(importCache).validate(text).hasErrors());
	}
}
