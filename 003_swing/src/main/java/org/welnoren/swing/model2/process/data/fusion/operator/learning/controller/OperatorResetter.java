/*
 * Visitor that clears an operator's weights. OWA and WAM get a list of zeros as long as their
 * size, while Fis and any other Visitable throw UnsupportedOperationException.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.controller;

import java.util.Collections;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;

public class OperatorResetter implements OperatorVisitor {

    @Override
    public void visit(Fis fis) {
        visit((Visitable) fis);
    }

    @Override
    public void visit(OWA owa) {
        // For an OWA of size 3, this sets the weights to [0.0, 0.0, 0.0].
        owa.setWeights(Collections.nCopies(owa.size(), 0d));
    }

    @Override
    public void visit(Visitable visitable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(WAM wam) {
        wam.setWeights(Collections.nCopies(wam.size(), 0d));
    }
}
