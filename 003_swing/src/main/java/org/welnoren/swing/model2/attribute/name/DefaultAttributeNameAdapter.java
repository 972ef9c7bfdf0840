package org.welnoren.swing.model2.attribute.name;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.Validator;

import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.jgoodies.validation.ValueModelValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.name.AttributeName;

/**
 * A table of the attributes (read-only) and their new names (editable); the names are validated
 * again on each edit.
 */
public class DefaultAttributeNameAdapter implements AttributeNameAdapter {

	private final List<AttributeName> attributeNames;
	// Holds a fresh copy of the list after each edit, so that the validation runs again.
	private final ValueHolder attributeNamesModel;
	private final PropertyChangeListener nameChangeHandler;
	private final ValidationSupport validationSupport;
	private final OptionSupport optionSupport;
	private final AbstractTableModel tableModel;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DefaultAttributeNameAdapter(List<AttributeName> attributeNames,
			Validator<List<AttributeName>> attributeNamesValidator) {
		this.attributeNames = attributeNames;
		attributeNamesModel = new ValueHolder(new ArrayList<AttributeName>(attributeNames), true);
		validationSupport = new ValueModelValidationSupport(attributeNamesModel, attributeNamesValidator, List.class);
		optionSupport = new DefaultOptionSupport(new DefaultOkCancelValidatableActionSupport(validationSupport,
				JOptionPaneAction.createOkCancelActionSupport()));
		tableModel = new AttributeNameTableModel();
		nameChangeHandler = evt -> {
			attributeNamesModel.setValue(new ArrayList<AttributeName>(attributeNames));
			tableModel.fireTableDataChanged();
		};
		for (AttributeName attributeName : attributeNames) {
			attributeName.addPropertyChangeListener("name", nameChangeHandler);
		}
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public List<AttributeName> getAttributeNames() {
		return attributeNames;
	}

	@Override
	public TableModel getAttributeNameTableModel() {
		return tableModel;
	}

	@Override
	public void release() {
		for (AttributeName attributeName : attributeNames) {
			attributeName.removePropertyChangeListener("name", nameChangeHandler);
		}
		validationSupport.release();
	}

	@SuppressWarnings("serial")
	private class AttributeNameTableModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return attributeNames.size();
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			return WelnorenLocale.getWelnorenString(column == 0 ? "Attribute.text" : "Name.text");
		}

		@Override
		public Object getValueAt(int row, int column) {
			AttributeName attributeName = attributeNames.get(row);
			return column == 0 ? attributeName.getAttribute().getName() : attributeName.getName();
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return column == 1;
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			attributeNames.get(row).setName((String) value);
		}
	}
}
