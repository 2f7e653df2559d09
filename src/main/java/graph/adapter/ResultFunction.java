/*
 * Maps each input, cast to Descriptor, through DescriptorUtils.mapDescriptor; input that is not a
 * Descriptor throws ClassCastException.
 */
package graph.adapter;

import reflect.descriptor.Descriptor;

import functions.FilterContext;

class ResultFunction implements FilterContext {
	public static final ResultFunction INSTANCE = new ResultFunction();

	public ResultFunction() {}

	@Override
	public Object invoke(Object obj) {
		return DescriptorUtils.mapDescriptor((Descriptor) obj);
	}
}
