/*
 * Reads a CSV file's non-blank lines once, in the constructor, and guesses the separator and
 * header from the first line. read() turns all the lines into rows and column names. setSeparator
 * and setHeader change one option, fire its change, then call read() again, which fires changes
 * for the column names, the rows and the data size. The lines never change after construction;
 * only how they are split and whether the first one names the columns do.
 */
package org.util.data.csv;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jgoodies.binding.beans.Model;

import org.util.i18n.UtilLocale;

/**
 * Reads a CSV file (UTF-8, else ISO-8859-1). The separator and the header are first guessed
 * from the first line: the most frequent of ; , tab and space, and a header when a field of the
 * first line is not a number. Fields may be quoted with ", a doubled quote standing for one.
 */
public class DataCSVModel extends Model implements DataCSV {

	/**
	 * The order settles ties: guessSeparator keeps a later candidate only for a strictly greater
	 * count. So "a;b,c" has one of each, and ';' wins.
	 */
	public static final List<Character> SEPARATORS = List.of(';', ',', '\t', ' ');

	private final File file;
	private final List<String> lines;
	private Character separator;
	private boolean header;
	private List<String> columnNames = Collections.emptyList();
	private List<List<String>> rows = Collections.emptyList();

	public DataCSVModel(File file) {
		this.file = file;
		lines = readLines(file);
		separator = guessSeparator();
		// A header is assumed when any field of the first line fails to parse as a number. "x;y"
		// gives a header, "1;2.5" does not, and an empty file gives false.
		header = !lines.isEmpty() && !isNumeric(split(lines.get(0), separator));
		read();
	}

	private static List<String> readLines(File file) {
		try {
			List<String> lines;
			try {
				// Malformed UTF-8 makes readAllLines throw a CharacterCodingException. The whole
				// file is then read again as ISO-8859-1, which decodes every byte.
				lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			} catch (CharacterCodingException e) {
				lines = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
			}
			List<String> nonBlank = new ArrayList<String>();
			for (String line : lines) {
				if (!line.trim().isEmpty()) {
					// Whitespace-only lines are dropped, and a leading U+FEFF byte-order mark is
					// removed from a line.
					nonBlank.add(line.startsWith("\uFEFF") ? line.substring(1) : line);
				}
			}
			return nonBlank;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Character guessSeparator() {
		// ',' is the result for an empty file, or when no candidate occurs in the first line.
		Character guess = ',';
		int most = 0;
		if (!lines.isEmpty()) {
			for (Character candidate : SEPARATORS) {
				// Separators are counted as fields minus one, so those inside quotes are not
				// counted. For "\"a;b\",c", ';' counts 0 and ',' counts 1.
				int count = split(lines.get(0), candidate).size() - 1;
				if (count > most) {
					most = count;
					guess = candidate;
				}
			}
		}
		return guess;
	}

	private static boolean isNumeric(List<String> fields) {
		for (String field : fields) {
			try {
				// An empty field throws here, so it counts as not numeric.
				Double.parseDouble(field);
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The fields of a line, trimmed; quoted fields may hold the separator.
	 */
	public static List<String> split(String line, char separator) {
		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"') {
				// Inside quotes, a doubled quote adds one quote and skips the second: "\"say
				// \"\"hi\"\"\"" gives say "hi". Any other quote only toggles quoting and is not
				// kept.
				if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					field.append(c);
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (c == separator && !quoted) {
				fields.add(field.toString().trim());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		// The last field is always added. An empty line gives one empty field, and "a,b," gives a,
		// b and an empty string.
		fields.add(field.toString().trim());
		return fields;
	}

	private void read() {
		List<String> oldColumnNames = columnNames;
		List<List<String>> oldRows = rows;
		// Taken before columnNames is replaced, because getDataSize reads it.
		int oldDataSize = getDataSize();
		List<List<String>> newRows = new ArrayList<List<String>>();
		int size = 0;
		for (String line : lines) {
			List<String> fields = split(line, separator);
			newRows.add(Collections.unmodifiableList(fields));
			// The column count is that of the widest row, whatever the other rows hold.
			size = Math.max(size, fields.size());
		}
		List<String> names = new ArrayList<String>();
		if (header && !newRows.isEmpty()) {
			// The first row becomes the names and leaves the rows. Columns beyond it get generated
			// names: header "x,y" with a row of 3 fields gives x, y, then Column.pattern with 3.
			names.addAll(newRows.remove(0));
		}
		for (int i = names.size(); i < size; i++) {
			names.add(UtilLocale.getUtilPatternString("Column.pattern", i + 1));
		}
		columnNames = Collections.unmodifiableList(names);
		rows = Collections.unmodifiableList(newRows);
		firePropertyChange(PROPERTY_COLUMN_NAMES, oldColumnNames, columnNames);
		firePropertyChange(PROPERTY_ROWS, oldRows, rows);
		firePropertyChange(PROPERTY_DATA_SIZE, oldDataSize, getDataSize());
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public Character getSeparator() {
		return separator;
	}

	@Override
	public void setSeparator(Character separator) {
		// Null is ignored, with no event and no new read.
		if (separator == null) {
			return;
		}
		Character oldSeparator = this.separator;
		this.separator = separator;
		firePropertyChange(PROPERTY_SEPARATOR, oldSeparator, separator);
		read();
	}

	@Override
	public boolean isHeader() {
		return header;
	}

	@Override
	public void setHeader(boolean header) {
		boolean oldHeader = this.header;
		this.header = header;
		firePropertyChange(PROPERTY_HEADER, oldHeader, header);
		read();
	}

	@Override
	public List<String> getColumnNames() {
		return columnNames;
	}

	@Override
	public List<List<String>> getRows() {
		return rows;
	}

	@Override
	public int getDataSize() {
		return columnNames.size();
	}
}
