package jallanex.message;

public class BigMessage extends Message {
	
	private static final long serialVersionUID = 394531243202487652L;
	
	// payload that only makes the serialized message large
	private byte[] bytes;
	
	/**
	 * numBytes sets the payload size; a negative value throws NegativeArraySizeException.
	 */
	public BigMessage(int numBytes) {
		bytes = new byte[numBytes];
	}
	
	@Override
	public MessageType getMessageType() {
		return Message.MessageType.Big;
	}

}
