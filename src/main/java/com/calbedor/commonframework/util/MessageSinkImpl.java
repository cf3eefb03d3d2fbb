/*
 * Forwards each task code as the what of an empty message on the owning UpdateRunnable's handler.
 */
package com.calbedor.commonframework.util;

class MessageSinkImpl implements MessageSink
{
	final UpdateRunnable owner;
	
	MessageSinkImpl(UpdateRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void sendMessage(int task) {
		owner.handler.sendEmptyMessage(task);
	}
}
