/*
 * Adapts graph-search neighbor lookup to member descriptors by passing the fixed constructor flag
 * and the node, cast to MemberDescriptor, to DescriptorUtils.memberNeighbors.
 */
package graph.adapter;

import reflect.descriptor.MemberDescriptor;
import search.GraphSearch;

class ChildrenWithFlag implements GraphSearch.Neighbors {
	private final boolean flag;

	public ChildrenWithFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public Iterable getNeighbors(Object obj) {
		return DescriptorUtils.memberNeighbors(flag, (MemberDescriptor) obj);
	}
}
