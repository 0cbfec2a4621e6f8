/*
 * Base type for messages that carry a sender id and a sequence number and turn into and out of
 * bytes through Java object serialization.
 */
package jallanex.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
		seqNumber = nextSeqNumber++;
		
		// The counter cycles 0 to Integer.MAX_VALUE - 1: handing out MAX_VALUE - 1 moves it to
		// MAX_VALUE, which the modulo resets to 0.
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
	
	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream flushes it before the buffer is read.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(this);
		}
		return bytes.toByteArray();
	}
	
	public static Message fromBytes(byte[] bytes, int length) throws IOException, ClassNotFoundException {
		// Only the first length bytes are read, so a larger receive buffer can be passed.
		return (Message) new ObjectInputStream(new ByteArrayInputStream(bytes, 0, length)).readObject();
	}
	
}
