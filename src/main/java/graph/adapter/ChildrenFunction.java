/*
 * Adapts graph-search neighbor lookup to parameter descriptors: each node is cast to
 * ParameterDescriptor and expanded by DescriptorUtils.parameterNeighbors.
 */
package graph.adapter;

import reflect.descriptor.ParameterDescriptor;
import search.GraphSearch;

class ChildrenFunction implements GraphSearch.Neighbors {
	public static final ChildrenFunction INSTANCE = new ChildrenFunction();

	public ChildrenFunction() {}

	@Override
	public Iterable getNeighbors(Object obj) {
		return DescriptorUtils.parameterNeighbors((ParameterDescriptor) obj);
	}
}
