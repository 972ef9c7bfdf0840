// Stand-in for FisPro's .fis writer: an INI-like text with [System], [InputN], [OutputN] and
// [Rules] sections (one rule a line: premisses then conclusions, comma separated).
package org.fispro.fis.io;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.fispro.fis.Fis;
import org.fispro.fis.FisInput;
import org.fispro.fis.FisOutput;
import org.fispro.fis.mf.Mf;
import org.fispro.fis.rule.Rule;

public class FisFileExporter {

	private final Fis fis;

	public FisFileExporter(Fis fis) {
		this.fis = fis;
	}

	public void exportTo(File file) throws IOException {
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			write(writer);
		}
	}

	public void write(Writer writer) {
		PrintWriter out = new PrintWriter(writer);
		out.println("[System]");
		out.printf("Name='%s'%n", fis.getName());
		out.printf("Ninputs=%d%n", fis.getInputs().size());
		out.printf("Noutputs=%d%n", fis.getOutputs().size());
		out.printf("Nrules=%d%n", fis.getRules().size());
		out.println("Nexceptions=0");
		out.printf("Conjunction='%s'%n", fis.getConjunction());
		out.println("MissingValues='random'");
		for (int i = 0; i < fis.getInputs().size(); i++) {
			FisInput input = fis.getInputs().get(i);
			out.printf("%n[Input%d]%n", i + 1);
			// Every input is written as Active='yes' in this stub. FisPro inputs can be set
			// inactive and are then left out of inference.
			out.println("Active='yes'");
			writeVariable(out, input);
		}
		for (int o = 0; o < fis.getOutputs().size(); o++) {
			FisOutput output = fis.getOutputs().get(o);
			out.printf("%n[Output%d]%n", o + 1);
			out.printf("Nature='%s'%n", output.getNature());
			out.printf("Defuzzification='%s'%n", output.getDefuzzification());
			out.printf("Disjunction='%s'%n", output.getDisjunction());
			out.printf(Locale.ROOT, "DefaultValue=%s%n", format(output.getDefaultValue()));
			// Classif is always written as 'no' here. FisPro can mark a crisp output as a
			// classification output.
			out.println("Classif='no'");
			out.println("Active='yes'");
			writeVariable(out, output);
		}
		out.printf("%n[Rules]%n");
		for (Rule rule : fis.getRules()) {
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < rule.getPremisseSize(); i++) {
				line.append(rule.getPremisse(i)).append(", ");
			}
			for (int o = 0; o < rule.getConclusionSize(); o++) {
				line.append(format(rule.getConclusion(o))).append(", ");
			}
			out.println(line.toString().trim());
		}
		out.printf("%n[Exceptions]%n");
		out.flush();
	}

	private static void writeVariable(PrintWriter out, FisInput variable) {
		out.printf("Name='%s'%n", variable.getName());
		out.printf("Range=[%s, %s]%n", format(variable.getMinimum()), format(variable.getMaximum()));
		List<Mf> mfs = variable.getMfs();
		out.printf("NMFs=%d%n", mfs.size());
		for (int k = 0; k < mfs.size(); k++) {
			Mf mf = mfs.get(k);
			StringBuilder parameters = new StringBuilder();
			for (double parameter : mf.getParameters()) {
				parameters.append(parameters.length() > 0 ? ", " : "").append(format(parameter));
			}
			out.printf("MF%d='%s','%s',[%s]%n", k + 1, mf.getName(), mf.getType(), parameters);
		}
	}

	private static String format(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value)
				: String.valueOf(value);
	}

	@Override
	public String toString() {
		StringWriter writer = new StringWriter();
		write(writer);
		return writer.toString();
	}
}
