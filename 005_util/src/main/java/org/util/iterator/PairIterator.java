package org.util.iterator;

import edu.rice.cs.plt.tuple.Pair;

import java.util.Iterator;

/**
 * Walks two iterators side by side, as long as both have values.
 */
public class PairIterator<A, B> implements Iterator<Pair<A, B>> {

	private final Iterator<A> iterator1;
	private final Iterator<B> iterator2;

	public PairIterator(Iterator<A> iterator1, Iterator<B> iterator2) {
		this.iterator1 = iterator1;
		this.iterator2 = iterator2;
	}

	@Override
	public boolean hasNext() {
		return iterator1.hasNext() && iterator2.hasNext();
	}

	@Override
	public Pair<A, B> next() {
		return new Pair<A, B>(iterator1.next(), iterator2.next());
	}
}
