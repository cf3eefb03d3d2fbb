/*
 * Contract for passing an integer task code to a receiver.
 */
package com.calbedor.commonframework.util;

public interface MessageSink
{
	void sendMessage(int task);
}
