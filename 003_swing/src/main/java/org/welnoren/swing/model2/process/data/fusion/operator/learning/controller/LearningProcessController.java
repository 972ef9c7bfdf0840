/*
 * Contract for binding a learning process to its Swing adapter through control and freeing the
 * resources through release.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;

public interface LearningProcessController {

    void control(
            LearningProcessAdapter learningProcessAdapter);

    void release();
}
