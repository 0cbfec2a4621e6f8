/*
 * A test message carrying one public int, which is 12 when the message is built without arguments.
 */
package jallanex.message;

import java.io.Serializable;

public class TestMessage extends Message implements Serializable {
	
	private static final long serialVersionUID = -1992275173175723676L;
	public int val;
	
	public TestMessage() {
		val = 12;
	}
	
	public TestMessage(int val) {
		this.val = val;
	}

	@Override
	public MessageType getMessageType() {
		return Message.MessageType.Test;
	}

}
