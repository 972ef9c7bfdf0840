/*
 * Checks that an ActionQueue runs its dependencies before its own action. It skips disabled ones,
 * nests through dependencies that are themselves queues, and stops with false when a dependency is
 * not carried out. Each step records its name and disables itself on success, so an enabled step
 * is one still to do.
 */
package org.util.swing.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.jupiter.api.Test;

class ActionQueueTest {

	/**
	 * Records the order of runs across all actions in one test; JUnit 5 makes a new instance for
	 * each test, so the list starts empty.
	 */
	private final List<String> performed = new ArrayList<String>();

	/** Disables itself when it succeeds, as the process actions do. */
	private Action step(String name, boolean succeeds) {
		return new AbstractAction(name) {

			@Override
			public void actionPerformed(ActionEvent e) {
				performed.add(name);
				if (succeeds) {
					setEnabled(false);
				}
			}
		};
	}

	private static ActionEvent event() {
		return new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, null);
	}

	@Test
	void runsPendingDependenciesFirstThroughNestedQueues() {
		// The zoning chain: merge needs fusion, which needs the neighbourhood, which needs voronoi.
		Action voronoi = step("voronoi", true);
		Action neighborhood = new ActionQueue(step("neighborhood", true), voronoi);
		Action fusion = new ActionQueue(step("fusion", true), neighborhood);
		Action done = step("done", true);
		// Disabled in advance, this step counts as already done and is expected not to run.
		done.setEnabled(false);
		ActionQueue merge = new ActionQueue(step("merge", true), new Action[] { done, fusion });

		merge.actionPerformed(event());

		// Expected order runs from the deepest dependency up; "done" is absent because it was
		// disabled.
		assertEquals(List.of("voronoi", "neighborhood", "fusion", "merge"), performed);
		assertFalse(merge.isEnabled(), "the queue shows the state of its own action");
		assertFalse(neighborhood.isEnabled());

		// Once the parameters change the step is enabled again and only it reruns.
		performed.clear();
		merge.setEnabled(true);
		// Only merge is re-enabled, so only merge reruns; its dependencies stayed disabled after
		// the first run.
		assertTrue(merge.isActionPerformed(event()));
		assertEquals(List.of("merge"), performed);
	}

	@Test
	void stopsAtTheFirstDependencyNotCarriedOut() {
		Action failing = step("failing", false);
		AbstractPerformableAction refusing = new AbstractPerformableAction("refusing") {

			@Override
			public boolean isActionPerformed(ActionEvent e) {
				performed.add("refusing");
				return false;
			}
		};

		// The first dependency runs but stays enabled, so the queue stops, neither the next
		// dependency nor the action runs, and false is returned.
		assertFalse(new ActionQueue(step("action", true), new Action[] { failing, step("next", true) })
				.isActionPerformed(event()));
		// A dependency whose isActionPerformed returns false halts the queue the same way.
		assertFalse(new ActionQueue(step("action", true), refusing).isActionPerformed(event()));
		assertEquals(List.of("failing", "refusing"), performed);
	}
}
