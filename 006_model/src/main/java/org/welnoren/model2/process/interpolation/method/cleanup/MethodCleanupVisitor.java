/*
 * Strips every property change listener from an interpolation method. Either concrete method is
 * reached through its typed visit overload, and any other Bean through the generic one.
 */
package org.welnoren.model2.process.interpolation.method.cleanup;

import java.beans.PropertyChangeListener;

import com.jgoodies.common.bean.Bean;

import net.sf.jga.fn.Visitable;

import org.springframework.stereotype.Component;
import org.welnoren.model2.process.interpolation.method.MethodVisitor;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;

/**
 * Detaches whatever still listens to a method copy that an editor no longer uses.
 */
@Component("methodCleanupVisitor")
public class MethodCleanupVisitor implements MethodVisitor {

	@Override
	public void visit(InverseDistance inverseDistance) {
		removeListeners(inverseDistance);
	}

	@Override
	public void visit(Kriging kriging) {
		removeListeners(kriging);
	}

	@Override
	public void visit(Visitable visitable) {
		// Visitables that are not Beans are ignored, since there are no listeners to drop.
		if (visitable instanceof Bean) {
			removeListeners((Bean) visitable);
		}
	}

	private static void removeListeners(Bean bean) {
		// Loops over the array the bean returns, removing each listener from the bean in turn.
		for (PropertyChangeListener listener : bean.getPropertyChangeListeners()) {
			bean.removePropertyChangeListener(listener);
		}
	}
}
