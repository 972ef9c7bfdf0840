/*
 * Export action whose source is the map of an OpportunityProcess's result, read through a
 * converter over the observed result property. One converter instance serves as the exported
 * source, as the base of the file name generator and as the input of the enablement model.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.model2.process.opportunity.result.ResultMapConverter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.util.jgoodies.binding.beans.PropertySender;

/**
 * Exports the map of the process's current result; enabled while there is one.
 */
public class ExportResultMapAction extends ExportFeatureSourceAction {

	public ExportResultMapAction(OpportunityProcess opportunityProcess) {
		this(new ResultMapConverter(new PropertyAdapter<OpportunityProcess>(opportunityProcess, "result", true)));
	}

	/**
	 * A private constructor lets the converter made in the public one be passed to super and still
	 * be used afterwards, since Java allows no local variable before the super call.
	 */
	private ExportResultMapAction(ValueModel mapModel) {
		super(WelnorenLocale.getWelnorenString("ExportMap.text"), mapModel,
				new PrefixSourceFileGenerator((String) null, mapModel));
		PropertySender.connectAndUpdate(EmptyFeatureSourceConverter.isNotEmptyFeatureSourceConverter(mapModel),
				this, "enabled");
	}
}
