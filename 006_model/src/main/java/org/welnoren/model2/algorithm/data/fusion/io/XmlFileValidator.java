/*
 * Validates a file by loading it through the shared import cache and checking that the cached
 * value is a DOM Document whose root element has the expected name. A value of another type, or a
 * different root, gives the unexpected-content error. A runtime failure while loading gives the
 * unreadable-file error with the failure's message. The importer can later get the same parsed
 * document from this cache.
 */
package org.welnoren.model2.algorithm.data.fusion.io;

import com.google.common.cache.LoadingCache;
import com.jgoodies.validation.ValidationResult;

import java.io.File;

import org.util.jgoodies.validation.file.FileValidator;
import org.w3c.dom.Document;
import org.welnoren.i18n.WelnorenLocale;

/**
 * Accepts a file that the import cache reads as XML with the expected root element.
 */
public class XmlFileValidator implements FileValidator {

	private final LoadingCache<File, Object> importCache;

	private final String rootElement;

	public XmlFileValidator(LoadingCache<File, Object> importCache, String rootElement) {
		this.importCache = importCache;
		this.rootElement = rootElement;
	}

	@Override
	public ValidationResult validate(File file) {
		ValidationResult result = new ValidationResult();
		try {
			Object document = importCache.getUnchecked(file);
			if (!(document instanceof Document)
					|| !rootElement.equals(((Document) document).getDocumentElement().getNodeName())) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("UnexpectedFileContent.pattern"),
						file.getName()));
			}
		} catch (RuntimeException e) {
			// getUnchecked wraps loader exceptions, so the cause carries the underlying message;
			// the exception's own message is used when there is no cause.
			result.addError(String.format(WelnorenLocale.getWelnorenString("UnreadableFile.pattern"), file.getName(),
					e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
		}
		return result;
	}
}
