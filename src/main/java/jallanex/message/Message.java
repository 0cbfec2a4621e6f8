package jallanex.message;

import java.io.Serializable;

public abstract class Message implements Serializable {

	private static final long serialVersionUID = -4346009386669442875L;

	public static enum MessageType {
		 RegistrationResponse, RegistrationRequest, Big, Test
	}
	
	private int sendertId;
	
	public static int nextSeqNumber = 0;
	protected int seqNumber;
	
	
	public Message() {
		// One counter shared by every message type in this JVM; deserializing does not run this
		// constructor.
		seqNumber = nextSeqNumber++;
		
		// Wraps to 0 on reaching MAX_VALUE, so numbers stay non-negative.
		nextSeqNumber %= Integer.MAX_VALUE;
	}
	
	public int getSenderId() {
		return sendertId;
	}
	
	public void setSenderId(int clientId) {
		sendertId = clientId;
	}
	
	public int getSeqNumber() {
		return seqNumber;
	}
	
	public abstract MessageType getMessageType();
	
}
