// Part of the stand-in for GeoTools' shapefile plugin: reads and writes the dBase III attribute
// table (.dbf) of a shapefile. Field names are at most 10 characters.
package org.geotools.data.shapefile;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.geotools.feature.type.AttributeDescriptorImpl;
import org.opengis.feature.type.AttributeDescriptor;

final class DbfCodec {

	static final int MAX_NAME_LENGTH = 10;

	private DbfCodec() {
	}

	static final class Field {
		final String name;
		final char type;
		final int length;
		final int decimals;

		Field(String name, char type, int length, int decimals) {
			this.name = name;
			this.type = type;
			this.length = length;
			this.decimals = decimals;
		}

		Class<?> binding() {
			switch (type) {
			case 'N':
				return decimals > 0 ? Double.class : length < 10 ? Integer.class : length < 19 ? Long.class : Double.class;
			case 'F':
				return Double.class;
			case 'L':
				return Boolean.class;
			case 'D':
				return Date.class;
			default:
				return String.class;
			}
		}
	}

	static final class Table {
		final List<Field> fields = new ArrayList<>();
		final List<Object[]> rows = new ArrayList<>();

		List<AttributeDescriptor> descriptors() {
			List<AttributeDescriptor> d = new ArrayList<>();
			fields.forEach(f -> d.add(new AttributeDescriptorImpl(f.name, f.binding())));
			return d;
		}
	}

	private static SimpleDateFormat dateFormat() {
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
	}

	static Table read(Path dbf, Charset charset) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(dbf)).order(ByteOrder.LITTLE_ENDIAN);
		int numRecords = b.getInt(4);
		int headerLength = b.getShort(8) & 0xFFFF;
		int recordLength = b.getShort(10) & 0xFFFF;
		Table table = new Table();
		for (int pos = 32; pos + 32 <= headerLength && b.get(pos) != 0x0D; pos += 32) {
			byte[] name = new byte[11];
			b.get(pos, name);
			int end = 0;
			while (end < 11 && name[end] != 0) {
				end++;
			}
			table.fields.add(new Field(new String(name, 0, end, charset).trim(), (char) b.get(pos + 11),
					b.get(pos + 16) & 0xFF, b.get(pos + 17) & 0xFF));
		}
		for (int r = 0; r < numRecords; r++) {
			int pos = headerLength + r * recordLength + 1;
			if (pos + recordLength - 1 > b.capacity()) {
				break;
			}
			Object[] row = new Object[table.fields.size()];
			for (int i = 0; i < row.length; i++) {
				Field f = table.fields.get(i);
				byte[] raw = new byte[f.length];
				b.get(pos, raw);
				pos += f.length;
				row[i] = parse(f, new String(raw, charset));
			}
			table.rows.add(row);
		}
		return table;
	}

	private static Object parse(Field f, String text) {
		String t = text.trim();
		Class<?> binding = f.binding();
		if (binding == String.class) {
			return t;
		}
		if (t.isEmpty() || t.startsWith("*") || t.equals("?")) {
			return null;
		}
		try {
			if (binding == Integer.class) return Integer.valueOf(t);
			if (binding == Long.class) return Long.valueOf(t);
			if (binding == Double.class) return Double.valueOf(t);
			if (binding == Boolean.class) return "TtYy".indexOf(t.charAt(0)) >= 0 ? Boolean.TRUE
					: "FfNn".indexOf(t.charAt(0)) >= 0 ? Boolean.FALSE : null;
			if (binding == Date.class) return dateFormat().parse(t);
		} catch (NumberFormatException | ParseException e) {
			return null;
		}
		return t;
	}

	static Field field(String name, Class<?> binding, List<Object> values, Charset charset) {
		String n = name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name;
		if (binding == Integer.class || binding == Short.class || binding == Byte.class) {
			return new Field(n, 'N', 9, 0);
		} else if (binding == Long.class || binding == java.math.BigInteger.class) {
			return new Field(n, 'N', 19, 0);
		} else if (Number.class.isAssignableFrom(binding)) {
			return new Field(n, 'N', 33, 15);
		} else if (binding == Boolean.class) {
			return new Field(n, 'L', 1, 0);
		} else if (Date.class.isAssignableFrom(binding)) {
			return new Field(n, 'D', 8, 0);
		}
		int length = 1;
		for (Object v : values) {
			if (v != null) {
				length = Math.max(length, v.toString().getBytes(charset).length);
			}
		}
		// Text columns are sized to the widest value in the column. GeoTools' shapefile store
		// instead sizes them from the schema alone when createSchema writes the header, before any
		// value is known.
		return new Field(n, 'C', Math.min(length, 254), 0);
	}

	private static String format(Field f, Object value) {
		if (value == null) {
			return "";
		}
		switch (f.type) {
		case 'N':
			if (value instanceof Double && !Double.isFinite((Double) value)
					|| value instanceof Float && !Float.isFinite((Float) value)) {
				return "";
			}
			String s = f.decimals == 0 ? new BigDecimal(value.toString()).toBigInteger().toString()
					: new BigDecimal(value.toString()).setScale(f.decimals, java.math.RoundingMode.HALF_UP).toPlainString();
			if (s.length() > f.length) {
				s = String.format(Locale.ROOT, "%." + Math.max(0, f.length - 8) + "e", ((Number) value).doubleValue());
			}
			return String.format("%" + f.length + "s", s);
		case 'L':
			return ((Boolean) value) ? "T" : "F";
		case 'D':
			return dateFormat().format((Date) value);
		default:
			return value.toString();
		}
	}

	static void write(Path dbf, List<Field> fields, List<Object[]> rows, Charset charset) throws IOException {
		int headerLength = 32 + 32 * fields.size() + 1;
		int recordLength = 1 + fields.stream().mapToInt(f -> f.length).sum();
		ByteBuffer b = ByteBuffer.allocate(headerLength + rows.size() * recordLength + 1).order(ByteOrder.LITTLE_ENDIAN);
		java.time.LocalDate today = java.time.LocalDate.now();
		b.put((byte) 3).put((byte) (today.getYear() - 1900)).put((byte) today.getMonthValue())
				.put((byte) today.getDayOfMonth());
		b.putInt(rows.size()).putShort((short) headerLength).putShort((short) recordLength);
		b.position(32);
		for (Field f : fields) {
			byte[] name = Arrays.copyOf(f.name.getBytes(charset), 11);
			name[10] = 0;
			b.put(name).put((byte) f.type).putInt(0).put((byte) f.length).put((byte) f.decimals).put(new byte[14]);
		}
		b.put((byte) 0x0D);
		for (Object[] row : rows) {
			b.put((byte) ' ');
			for (int i = 0; i < fields.size(); i++) {
				Field f = fields.get(i);
				byte[] value = Arrays.copyOf(format(f, row[i]).getBytes(charset), f.length);
				byte[] padded = new byte[f.length];
				Arrays.fill(padded, (byte) ' ');
				int n = 0;
				while (n < f.length && value[n] != 0) {
					n++;
				}
				System.arraycopy(value, 0, padded, 0, n);
				b.put(padded);
			}
		}
		b.put((byte) 0x1A);
		Files.write(dbf, b.array());
	}
}
