package org.util.jgoodies.validation.file;

import com.jgoodies.validation.Validator;

import java.io.File;

/**
 * Checks that a file can be read as the kind of file an importer expects.
 */
public interface FileValidator extends Validator<File> {
}
