// Stand-in for GeoTools' org.geotools.data.shapefile.ShapefileDataStore: the features of a shapefile
// (.shp geometries, .dbf attributes, .prj CRS, .cpg charset; ISO-8859-1 by default). Reading loads
// all features into memory; writing (createSchema, then addFeatures) rewrites the whole file set.
package org.geotools.data.shapefile;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.DataUtilities;
import org.geotools.data.FileDataStore;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.data.simple.SimpleFeatureStore;
import org.geotools.feature.simple.SimpleFeatureImpl;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.CRS;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.filter.Filter;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class ShapefileDataStore implements FileDataStore {

	private final Path shp;
	private final String typeName;
	private Charset charset;
	private SimpleFeatureType schema;
	private ListFeatureCollection features;

	public ShapefileDataStore(URL url) throws IOException {
		try {
			this.shp = Path.of(url.toURI());
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		String name = shp.getFileName().toString();
		this.typeName = name.substring(0, name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.'));
	}

	private Path sibling(String extension) {
		Path p = shp.resolveSibling(typeName + extension);
		Path upper = shp.resolveSibling(typeName + extension.toUpperCase());
		return Files.exists(p) || !Files.exists(upper) ? p : upper;
	}

	public Charset getCharset() throws IOException {
		if (charset == null) {
			Path cpg = sibling(".cpg");
			charset = StandardCharsets.ISO_8859_1;
			if (Files.exists(cpg)) {
				try {
					charset = Charset.forName(Files.readString(cpg, StandardCharsets.US_ASCII).trim());
				} catch (IllegalArgumentException e) {
					// unknown charset name: keep the default
				}
			}
		}
		return charset;
	}

	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	private CoordinateReferenceSystem readCRS() throws IOException {
		Path prj = sibling(".prj");
		if (!Files.exists(prj)) {
			return null;
		}
		try {
			return CRS.parseWKT(Files.readString(prj, StandardCharsets.ISO_8859_1));
		} catch (FactoryException e) {
			return null;
		}
	}

	@Override
	public SimpleFeatureType getSchema() throws IOException {
		if (schema == null) {
			load();
		}
		return schema;
	}

	private void load() throws IOException {
		if (!Files.exists(shp)) {
			throw new IOException("No such shapefile: " + shp);
		}
		DbfCodec.Table table = Files.exists(sibling(".dbf")) ? DbfCodec.read(sibling(".dbf"), getCharset())
				: new DbfCodec.Table();
		SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
		builder.setName(typeName);
		builder.crs(readCRS());
		builder.add("the_geom", ShpCodec.binding(ShpCodec.headerShapeType(shp)));
		table.descriptors().forEach(builder::add);
		schema = builder.buildFeatureType();
		List<Geometry> geometries = ShpCodec.read(shp);
		features = new ListFeatureCollection(schema);
		for (int i = 0; i < geometries.size(); i++) {
			Object[] values = new Object[schema.getAttributeCount()];
			values[0] = geometries.get(i);
			if (i < table.rows.size()) {
				System.arraycopy(table.rows.get(i), 0, values, 1, values.length - 1);
			}
			features.add(new SimpleFeatureImpl(values, schema, typeName + "." + (i + 1)));
		}
	}

	/** Writes an empty shapefile of this type; the geometry attribute is stored first. */
	@Override
	public void createSchema(SimpleFeatureType type) throws IOException {
		SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
		builder.setName(typeName);
		builder.crs(type.getCoordinateReferenceSystem());
		builder.add("the_geom", type.getGeometryDescriptor() == null ? Geometry.class
				: type.getGeometryDescriptor().getType().getBinding());
		for (AttributeDescriptor d : type.getAttributeDescriptors()) {
			if (d != type.getGeometryDescriptor()) {
				builder.add(d.getLocalName().length() > DbfCodec.MAX_NAME_LENGTH
						? d.getLocalName().substring(0, DbfCodec.MAX_NAME_LENGTH) : d.getLocalName(),
						d.getType().getBinding());
			}
		}
		schema = builder.buildFeatureType();
		features = new ListFeatureCollection(schema);
		write();
	}

	private void write() throws IOException {
		List<Geometry> geometries = new ArrayList<>();
		List<Object[]> rows = new ArrayList<>();
		int n = schema.getAttributeCount() - 1;
		for (SimpleFeature f : DataUtilities.list(features)) {
			geometries.add((Geometry) f.getAttribute(0));
			Object[] row = new Object[n];
			for (int i = 0; i < n; i++) {
				row[i] = f.getAttribute(i + 1);
			}
			rows.add(row);
		}
		int type = ShpCodec.shapeType(schema.getGeometryDescriptor().getType().getBinding());
		for (int i = 0; type == ShpCodec.NULL && i < geometries.size(); i++) {
			type = geometries.get(i) == null ? type : ShpCodec.shapeType(geometries.get(i).getClass());
		}
		ShpCodec.write(shp, sibling(".shx"), geometries, type);
		List<DbfCodec.Field> fields = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			List<Object> column = new ArrayList<>();
			for (Object[] row : rows) {
				column.add(row[i]);
			}
			AttributeDescriptor d = schema.getDescriptor(i + 1);
			fields.add(DbfCodec.field(d.getLocalName(), d.getType().getBinding(), column, getCharset()));
		}
		DbfCodec.write(sibling(".dbf"), fields, rows, getCharset());
		Files.writeString(sibling(".cpg"), getCharset().name(), StandardCharsets.US_ASCII);
		CoordinateReferenceSystem crs = schema.getCoordinateReferenceSystem();
		if (crs != null) {
			Files.writeString(sibling(".prj"), crs.toWKT(), StandardCharsets.ISO_8859_1);
		} else {
			Files.deleteIfExists(sibling(".prj"));
		}
	}

	/** Also a SimpleFeatureStore: addFeatures appends (attributes matched by position) and writes. */
	@Override
	public SimpleFeatureSource getFeatureSource() throws IOException {
		getSchema();
		return new SimpleFeatureStore() {
			@Override
			public SimpleFeatureType getSchema() {
				return schema;
			}

			@Override
			public SimpleFeatureCollection getFeatures() {
				return features;
			}

			@Override
			public SimpleFeatureCollection getFeatures(Filter filter) {
				return filter == null ? features : features.subCollection(filter);
			}

			@Override
			public ReferencedEnvelope getBounds() {
				return features.getBounds();
			}

			@Override
			public void addFeatures(SimpleFeatureCollection collection) throws IOException {
				SimpleFeatureType source = collection.getSchema();
				String geometry = source.getGeometryDescriptor() == null ? null
						: source.getGeometryDescriptor().getLocalName();
				for (SimpleFeature f : DataUtilities.list(collection)) {
					Object[] values = new Object[schema.getAttributeCount()];
					values[0] = geometry == null ? null : f.getAttribute(geometry);
					int i = 1;
					for (AttributeDescriptor d : source.getAttributeDescriptors()) {
						if (!d.getLocalName().equals(geometry) && i < values.length) {
							// GeoTools' feature store instead copies each attribute by name, which
							// leaves unmatched attributes null.
							values[i++] = f.getAttribute(d.getLocalName());
						}
					}
					features.add(new SimpleFeatureImpl(values, schema, typeName + "." + (features.size() + 1)));
				}
				write();
			}
		};
	}

	public File getFile() {
		return shp.toFile();
	}

	@Override
	public void dispose() {
		features = null;
		schema = null;
	}
}
