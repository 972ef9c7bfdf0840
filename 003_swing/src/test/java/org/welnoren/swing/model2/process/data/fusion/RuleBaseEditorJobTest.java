/*
 * Works the rule base editor through its adapter and controller on a rule base with premisses A (2
 * sets) and B (3 sets) and one crisp conclusion c: rules are generated, one is added and removed,
 * conclusions are typed in and OK is pressed. The edited rule base then goes through the XML
 * exporter, validator and importer beans, and through a .fis export whose inference is compared
 * with the FIS built straight from the rule base. The rule base source adapter is created before
 * the editing, so it also shows how a source offers the conclusions of a changed rule base.
 */
package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.fispro.fis.Fis;
import org.fispro.fis.caching.FisCacheBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.io.FileExporter;
import org.util.io.FileImporter;
import org.util.jgoodies.validation.file.FileValidator;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSourceModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.DefaultRuleBaseAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.JPanelRuleBase;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.RuleBaseAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller.DefaultRuleBaseController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.controller.RuleBaseController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.fis.FisRuleBaseFileExporter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.DefaultRuleBaseSourceAdapter;

/** The rule base editor (as RuleBaseAction opens it), its files and the .fis export. */
class RuleBaseEditorJobTest extends FusionJobSupport {

	/**
	 * JUnit provides a fresh folder for each test.
	 */
	@TempDir
	Path folder;

	/**
	 * Needed for the cast to FileImporter<RuleBase>.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void rulesAreGeneratedEditedSavedAndExportedAsFis() throws Exception {
		// The raw layer, in which b is data attribute 2.
		FeatureSource source = points();
		Input a = input(source, "A", 0, 0, 10);
		Input b = input(source, "B", 2, 0, 100);
		List<Variable> variables = ImmutableList.<Variable>of(a, b);
		RuleBaseSource ruleBaseSource = new RuleBaseSourceModel();
		RuleBase ruleBase = ruleBaseSource.getRuleBase();
		// Granularities 2 and 3 give 2 x 3 = 6 generated rules, with the columns A, B and c.
		ruleBase.setPremisses(ImmutableList.<Premisse>of(new PremisseModel("A", 2), new PremisseModel("B", 3)));
		CrispConclusionModel conclusion = new CrispConclusionModel();
		conclusion.setName("c");
		ruleBase.addConclusion(conclusion);
		// Listens to ruleBaseSource from here on.
		DefaultRuleBaseSourceAdapter sourceAdapter = new DefaultRuleBaseSourceAdapter(ruleBaseSource);

		RuleBaseAdapter adapter = new DefaultRuleBaseAdapter(source, ruleBase, variables);
		RuleBaseController controller = new DefaultRuleBaseController(adapter);
		try {
			new JPanelRuleBase().bindRuleBaseAdapter(adapter);
			controller.control(adapter);
			RuleActionAdapter ruleActions = adapter.getRuleBaseActionAdapter().getRuleActionAdapter();
			perform(ruleActions.getGenerateRulesAction());
			AbstractTableModel rules = adapter.getRuleTableModel();
			assertEquals(6, rules.getRowCount());
			assertEquals(3, rules.getColumnCount());
			// Generated rules can still grow and shrink.
			perform(ruleActions.getAddRuleAction());
			assertEquals(7, rules.getRowCount());
			// Row 6, the seventh, is the rule just added.
			adapter.getRuleSelectionInList().setSelectionIndex(6);
			perform(ruleActions.getRemoveRuleAction());
			assertEquals(6, rules.getRowCount());
			// c = mean of the two set indices, over [0, 1].
			for (int row = 0; row < 6; row++) {
				// Set indices start at 1: A's 1 or 2 become 0 or 1, B's 1 to 3 become 0, 0.5 or 1.
				double a1 = ((Number) rules.getValueAt(row, 0)).intValue() - 1;
				double b1 = (((Number) rules.getValueAt(row, 1)).intValue() - 1) / 2.0;
				// For A = 1 and B = 2: (0 + 0.5) / 2 = 0.25.
				rules.setValueAt((a1 + b1) / 2, row, 2);
			}
			perform(option(adapter.getOptions(), 0));
		} finally {
			controller.release();
			adapter.release();
		}
		assertEquals(6, ruleBase.getRules().size());
		// 0.25 in row 1 means that row pairs A's first set with B's second.
		assertEquals(0.25, ruleBase.getRules().get(1).getConclusion(0), 1e-9);
		// Telling the source its rule base changed offers the new conclusions.
		ruleBaseSource.setRuleBase(ruleBase);
		// After setRuleBase the source adapter selects the first conclusion, c.
		assertEquals(ruleBase.getConclusion(0), sourceAdapter.getConclusionSelectionInList().getSelection());
		sourceAdapter.release();

		File file = folder.resolve("rules.xml").toFile();
		BeanProvider.getBean("ruleBaseFileExporter", FileExporter.class, ruleBase).exportTo(file);
		// The validator and the importer share this cache of read files.
		LoadingCache<File, Object> importCache = BeanProvider.getBean("importCache", LoadingCache.class);
		// An empty result means the file is valid.
		assertTrue(BeanProvider.getBean("ruleBaseFileValidator", FileValidator.class, importCache).validate(file)
				.isEmpty());
		// The importer needs the variables to rebuild the premisses.
		RuleBase opened = ((FileImporter<RuleBase>) BeanProvider.getBean("ruleBaseFileImporter", FileImporter.class,
				importCache, variables)).importFrom(file);
		assertEquals(3, opened.getPremisse(1).getGranularity());
		assertEquals(ImmutableList.of("c"), ImmutableList.of(opened.getConclusion(0).getName()));
		assertEquals(0.25, opened.getRules().get(1).getConclusion(0), 1e-9);

		// The .fis file infers as the rule base does, and can be the FIS of the aggregate.
		File fisFile = folder.resolve("rules.fis").toFile();
		// The .fis exporter also takes the layer the rule base applies to.
		new FisRuleBaseFileExporter(source, ruleBase).exportTo(fisFile);
		// Read back through the FIS cache.
		Fis imported = FisCacheBuilder.getFisCacheInstance().get(fisFile);
		Fis built = RuleBaseUtils.toFis("field", ruleBase);
		// Three degree pairs, corners and inside, must infer alike from both FIS.
		for (double[] degrees : new double[][] { { 0, 0 }, { 0.3, 0.8 }, { 1, 0.5 } }) {
			assertEquals(built.infer(degrees, 0), imported.infer(degrees, 0), 1e-9);
		}
		// At (0.3, 0.8) the inference is the mean of the two degrees, 0.55.
		assertEquals((0.3 + 0.8) / 2, imported.infer(new double[] { 0.3, 0.8 }, 0), 1e-9);
		FisModel fis = new FisModel();
		FileSourceModel fileSource = new FileSourceModel();
		fileSource.setFile(fisFile);
		fis.setSource(fileSource);
		// A FisModel whose source is the .fis file validates against the same variables.
		assertTrue(new FisValidator(variables, FisCacheBuilder.getFisCacheInstance()).validate(fis).isEmpty());
	}
}
