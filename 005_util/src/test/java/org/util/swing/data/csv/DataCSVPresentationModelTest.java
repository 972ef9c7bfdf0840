/*
 * Checks that a CSV file written to a temporary folder is read with the guessed separator and
 * header setting. It also checks that changing the header or separator through the adapter rereads
 * the data the preview shows.
 */
package org.util.swing.data.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.data.csv.DataCSVModel;
import org.util.i18n.UtilLocale;

class DataCSVPresentationModelTest {

	@TempDir
	Path directory;

	private DataCSVModel read(String content) throws Exception {
		File file = directory.resolve("points.csv").toFile();
		Files.writeString(file.toPath(), content);
		return new DataCSVModel(file);
	}

	@Test
	void readsColumnsWithTheChosenOptions() throws Exception {
		// The third column name is quoted because it contains the separator, the quoted value
		// doubles its inner quotes and is read back as a "b", and an empty line sits between the
		// data lines.
		DataCSVModel dataCSV = read("X;Y;\"Name; long\"\n1.5;2;\"a \"\"b\"\"\"\n\n3;4;c\n");
		DataCSVAdapter adapter = new DataCSVPresentationModel(dataCSV, false);
		TableModel preview = adapter.getPreviewTableModel();

		// Guessed: semicolon, and a header since the first line is not numeric.
		assertEquals(';', adapter.getSeparatorSelectionInList().getSelection());
		assertEquals(Boolean.TRUE, adapter.getHeaderModel().getValue());
		assertEquals(List.of("X", "Y", "Name; long"), dataCSV.getColumnNames());
		assertEquals(3, dataCSV.getDataSize());
		assertEquals(2, preview.getRowCount());
		assertEquals("a \"b\"", preview.getValueAt(0, 2));

		// Without a header the first line becomes data, so the preview gains a row and the columns
		// take generated names from the Column.pattern resource, numbered from 1.
		adapter.getHeaderModel().setValue(false);
		assertEquals(UtilLocale.getUtilPatternString("Column.pattern", 1), preview.getColumnName(0));
		assertEquals(3, preview.getRowCount());

		// No line contains a comma, so the whole first line lands unsplit in the first cell.
		adapter.getSeparatorSelectionInList().setSelection(',');
		assertEquals(1, dataCSV.getDataSize());
		assertEquals("X;Y;Name; long", preview.getValueAt(0, 0));
		adapter.release();
	}

	@Test
	void guessesNumericFirstLineAsData() throws Exception {
		// A first line of numbers is taken as data, and the comma is guessed as the separator.
		DataCSVModel dataCSV = read("1,2\n3,4\n");
		assertFalse(dataCSV.isHeader());
		assertEquals(',', dataCSV.getSeparator());
		assertEquals(List.of(List.of("1", "2"), List.of("3", "4")), dataCSV.getRows());
		assertEquals(2, dataCSV.getColumnNames().size());
	}
}
