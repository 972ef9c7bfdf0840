package org.util.r2.property;

/**
 * Properties of an R installation, each read from R itself.
 */
public enum RProperty {
	R_HOME("R.home()"),
	R_VERSION("paste(R.version$major, R.version$minor, sep = '.')"),
	R_LIBS_USER("path.expand(Sys.getenv('R_LIBS_USER'))");

	private final String rExpression;

	RProperty(String rExpression) {
		this.rExpression = rExpression;
	}

	public String getRExpression() {
		return rExpression;
	}
}
