// Stand-in for GeoTools' org.geotools.swing.tool.InfoToolResult: what the info tool found, as
// named items each with key/value pairs.
package org.geotools.swing.tool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoToolResult {

	private final List<String> ids = new ArrayList<>();
	private final List<Map<String, Object>> data = new ArrayList<>();

	public void newFeature(String id) {
		ids.add(id);
		data.add(new LinkedHashMap<>());
	}

	/** Adds to the last feature (to an unnamed one when there is none yet). */
	public void setKeyValue(String key, Object value) {
		if (data.isEmpty()) {
			newFeature("");
		}
		data.get(data.size() - 1).put(key, value);
	}

	public int getNumFeatures() {
		return ids.size();
	}

	public String getFeatureId(int index) {
		return ids.get(index);
	}

	public Map<String, Object> getFeatureData(int index) {
		return data.get(index);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			sb.append(ids.get(i)).append('\n');
			data.get(i).forEach((k, v) -> sb.append("  ").append(k).append(": ").append(v).append('\n'));
		}
		return sb.toString();
	}
}
