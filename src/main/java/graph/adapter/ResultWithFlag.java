/*
 * Maps each input, cast to MemberDescriptor, through DescriptorUtils.mapMember together with the
 * flag fixed at construction.
 */
package graph.adapter;

import reflect.descriptor.MemberDescriptor;

import functions.FilterContext;

class ResultWithFlag implements FilterContext {
	private final boolean flag;

	public ResultWithFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public Object invoke(Object obj) {
		return DescriptorUtils.mapMember(flag, (MemberDescriptor) obj);
	}
}
