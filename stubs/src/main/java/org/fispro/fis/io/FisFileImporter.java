// Stand-in for FisPro's .fis reader: parses the sections written by FisFileExporter.
package org.fispro.fis.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fispro.fis.Fis;
import org.fispro.fis.FisInput;
import org.fispro.fis.FisOutput;
import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.MfFactory;
import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleModel;

public class FisFileImporter {

	private static final Pattern MF = Pattern.compile("'([^']*)'\\s*,\\s*'([^']*)'\\s*,\\s*\\[([^\\]]*)\\]");

	public Fis importFrom(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return read(reader);
		}
	}

	public Fis read(Reader reader) throws IOException {
		Map<String, Map<String, String>> sections = new LinkedHashMap<>();
		List<String> ruleLines = new ArrayList<>();
		String section = null;
		BufferedReader lines = new BufferedReader(reader);
		for (String line = lines.readLine(); line != null; line = lines.readLine()) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[") && line.endsWith("]")) {
				section = line.substring(1, line.length() - 1);
				sections.put(section, new HashMap<>());
			} else if ("Rules".equals(section)) {
				ruleLines.add(line);
			} else if (section != null && line.contains("=")) {
				int equal = line.indexOf('=');
				sections.get(section).put(line.substring(0, equal).trim(), line.substring(equal + 1).trim());
			}
		}
		Map<String, String> system = required(sections, "System");
		int inputSize = Integer.parseInt(required(system, "Ninputs"));
		int outputSize = Integer.parseInt(required(system, "Noutputs"));
		List<FisInput> inputs = new ArrayList<>();
		for (int i = 1; i <= inputSize; i++) {
			Map<String, String> input = required(sections, "Input" + i);
			double[] range = numbers(required(input, "Range"));
			inputs.add(new FisInput(text(input.get("Name")), range[0], range[1], mfs(input)));
		}
		List<FisOutput> outputs = new ArrayList<>();
		for (int o = 1; o <= outputSize; o++) {
			Map<String, String> output = required(sections, "Output" + o);
			double[] range = numbers(required(output, "Range"));
			String nature = output.containsKey("Nature") ? text(output.get("Nature")) : FisOutput.CRISP;
			String disjunction = output.containsKey("Disjunction") ? text(output.get("Disjunction")) : "max";
			double defaultValue = output.containsKey("DefaultValue")
					? Double.parseDouble(output.get("DefaultValue")) : Double.NaN;
			// This stub parses the Defuzzification, Active and Classif keys of a section but never
			// uses them. FisPro applies them when it infers.
			outputs.add(new FisOutput(text(output.get("Name")), nature, range[0], range[1], mfs(output),
					disjunction, defaultValue));
		}
		List<Rule> rules = new ArrayList<>();
		for (String ruleLine : ruleLines) {
			double[] values = numbers(ruleLine);
			if (values.length != inputSize + outputSize) {
				throw new IOException("Rule with " + values.length + " values instead of "
						+ (inputSize + outputSize) + ": " + ruleLine);
			}
			int[] premisses = new int[inputSize];
			for (int i = 0; i < inputSize; i++) {
				premisses[i] = (int) values[i];
			}
			double[] conclusions = new double[outputSize];
			System.arraycopy(values, inputSize, conclusions, 0, outputSize);
			rules.add(new RuleModel(premisses, conclusions));
		}
		String conjunction = system.containsKey("Conjunction") ? text(system.get("Conjunction")) : "prod";
		return new Fis(text(system.get("Name")), conjunction, inputs, outputs, rules);
	}

	private static List<Mf> mfs(Map<String, String> variable) throws IOException {
		int size = variable.containsKey("NMFs") ? Integer.parseInt(variable.get("NMFs")) : 0;
		List<Mf> mfs = new ArrayList<>();
		for (int k = 1; k <= size; k++) {
			Matcher matcher = MF.matcher(required(variable, "MF" + k));
			if (!matcher.matches()) {
				throw new IOException("Malformed MF" + k + ": " + variable.get("MF" + k));
			}
			try {
				mfs.add(MfFactory.createMf(matcher.group(2), matcher.group(1), numbers(matcher.group(3))));
			} catch (IllegalArgumentException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
		return mfs;
	}

	private static <V> V required(Map<String, V> map, String key) throws IOException {
		V value = map.get(key);
		if (value == null) {
			throw new IOException("Missing " + key + " in .fis file");
		}
		return value;
	}

	private static String text(String value) {
		return value == null ? null : value.replaceAll("^'|'$", "");
	}

	private static double[] numbers(String text) throws IOException {
		String[] tokens = text.replaceAll("[\\[\\]]", "").split("[,\\s]+");
		List<Double> values = new ArrayList<>();
		try {
			for (String token : tokens) {
				if (!token.isEmpty()) {
					values.add(Double.parseDouble(token));
				}
			}
		} catch (NumberFormatException e) {
			throw new IOException("Not a number in: " + text, e);
		}
		return values.stream().mapToDouble(Double::doubleValue).toArray();
	}
}
